/*
 * Builds a user-agent string from two sources. One is a fixed part, joined once from the library
 * set passed at construction. The other is the registrar's shared set, read again on each call.
 * Entries appear as name/version separated by single spaces.
 */
package app.heartbeat;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentPublisher implements UserAgentProvider {

  public final ComponentDelegate registrar;
  public final String baseUserAgent;

  public UserAgentPublisher(
      Set<LibraryInfo> libraryInfos,
      ComponentDelegate registrar) {
    // Joined into a String once, so later changes to libraryInfos do not show up in the result.
    this.baseUserAgent = joinLibraries(libraryInfos);
    this.registrar = registrar;
  }

  @Override
  public String getUserAgent() {
    Set<LibraryInfo> registered;
    // Locks on the registrar's set, the same monitor that writers to that set must hold.
    synchronized ((Set) registrar.delegate) {
      registered = Collections.unmodifiableSet((Set<LibraryInfo>) registrar.delegate);
    }
    if (registered.isEmpty()) {
      // With nothing registered, only the base part is returned, with no trailing space.
      return baseUserAgent;
    } else {
      StringBuilder builder = new StringBuilder().append(baseUserAgent).append(' ');
      Set<LibraryInfo> current;
      synchronized ((Set) registrar.delegate) {
        current = Collections.unmodifiableSet((Set<LibraryInfo>) registrar.delegate);
      }
      return builder.append(joinLibraries(current)).toString();
    }
  }

  public static String joinLibraries(
      Set<LibraryInfo> libraries) {
    StringBuilder builder = new StringBuilder();

    // The output follows the set's iteration order. An empty set yields "".
    for (Iterator<LibraryInfo> it = libraries.iterator(); it.hasNext(); ) {
      LibraryInfo libraryInfo = it.next();

      builder
          .append(libraryInfo.getLibraryName())
          .append('/')
          .append(libraryInfo.getVersion());

      // The space goes only between entries, so {a/1, b/2} gives "a/1 b/2".
      if (it.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }
}
