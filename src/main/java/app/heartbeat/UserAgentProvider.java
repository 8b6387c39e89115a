/*
 * A single getter that hands a user agent string to its caller.
 */
package app.heartbeat;

public interface UserAgentProvider {

  String getUserAgent();
}
