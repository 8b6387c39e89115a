/*
 * Holds the installations service and executor for remote config. The three cache loaders passed
 * to the constructor are accepted, but only the first two arguments are stored.
 */
package remoteconfig.internal;

import installations.Installations;

import storage.CacheLoader;

import java.util.concurrent.Executor;

public final class ConfigDependencies {
  public final Installations installations;
  public final Executor executor;

  public ConfigDependencies(Installations installations, Executor executor,
      CacheLoader fetchedCache,
      CacheLoader activatedCache,
      CacheLoader defaultsCache) {
    this.installations = installations;
    this.executor = executor;
  }
}
