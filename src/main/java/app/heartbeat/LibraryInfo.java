/*
 * Abstract pair of getters; each subclass supplies one name and version.
 */
package app.heartbeat;

/**
 * A library's name and version, as UserAgentPublisher joins them.
 */
public abstract class LibraryInfo {

  public abstract String getLibraryName();

  public abstract String getVersion();
}
