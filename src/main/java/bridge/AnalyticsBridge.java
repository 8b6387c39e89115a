/*
 * Stores the given provider as a final field and does nothing else with it.
 */
package bridge;

import providers.Provider;

/** Wraps the analytics connector provider for remote config; the provider may give null. */
public final class AnalyticsBridge {
  public final Provider analyticsConnector;

  public AnalyticsBridge(Provider analyticsConnector) {
    this.analyticsConnector = analyticsConnector;
  }
}
