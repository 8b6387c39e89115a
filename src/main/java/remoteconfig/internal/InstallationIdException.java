/*
 * Signals a fetch without an installation id; the two-argument form takes any message and cause.
 */
package remoteconfig.internal;

public final class InstallationIdException extends RemoteConfigException {

  public InstallationIdException() {
    super("Fetch failed: Firebase installation id is null." );
  }

  public InstallationIdException(String message, Throwable cause) {
    super(message, cause);
  }
}
