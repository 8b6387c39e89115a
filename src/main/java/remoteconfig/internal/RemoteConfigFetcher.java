/*
 * Captures a namespace's shared inputs once and hands out one cache loader per cache file.
 * Analytics support and the fetch handler are left to subclasses, and createDependencies packs
 * only installations, an executor and the three caches into ConfigDependencies.
 */
package remoteconfig.internal;

import android.content.Context;

import installations.Installations;

import providers.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import storage.CacheLoader;
import storage.JsonFileStore;
import storage.ListenerRegistry;
import storage.PrefsHolder;

/**
 * What FetchCallable builds a namespace's dependencies from. The caller, who owns the app and the
 * fetch backend, says whether the app supports analytics and makes the fetch handler.
 */
public abstract class RemoteConfigFetcher {
  public final Context context;
  public final ExecutorService executor;
  public final Object app;
  public final Installations installations;
  public final Object experiments;
  /**
   * May hand back null when no analytics source exists.
   */
  public final Provider analyticsProvider;
  public final String namespace;

  public RemoteConfigFetcher(Context context, ExecutorService executor, Object app,
      Installations installations, Object experiments, Provider analyticsProvider,
      String namespace) {
    this.context = context;
    this.executor = executor;
    this.app = app;
    this.installations = installations;
    this.experiments = experiments;
    this.analyticsProvider = analyticsProvider;
    this.namespace = namespace;
  }

  /**
   * The loader of the cache file named like the settings file, e.g. "frc_main_firebase_fetch.json";
   * there is one loader per file, so every caller shares its pending task.
   */
  public CacheLoader getCache(String name) {
    // The namespace is part of the name, so two namespaces asking for the same cache name get
    // different files and loaders.
    String fileName = String.format("%s_%s_%s_%s.json", "frc", namespace, "firebase", name);
    // Locking the shared registry makes the lookup and the put one step, so two threads asking for
    // a new file still end up with a single loader.
    synchronized (CacheLoader.registry) {
      CacheLoader loader = (CacheLoader) CacheLoader.registry.get(fileName);
      if (loader == null) {
        // The registry is keyed by file name alone, so the first fetcher to ask fixes the executor
        // that this loader runs on for every later caller.
        loader = new CacheLoader(executor, new JsonFileStore(context, fileName));
        CacheLoader.registry.put(fileName, loader);
      }
      return loader;
    }
  }

  public abstract boolean supportsAnalytics(Object app);

  public abstract Object createFetchHandler(CacheLoader fetchedCache, PrefsHolder metadata);

  /**
   * The fetch handler, the listener registry and the metadata are not kept by ConfigDependencies.
   */
  public Object createDependencies(Object app, Installations installations, Object experiments,
      Executor executor, CacheLoader fetchedCache, CacheLoader activatedCache,
      CacheLoader defaultsCache, Object fetchHandler, ListenerRegistry listenerRegistry,
      PrefsHolder metadata) {
    // Builds from the arguments, not this object's fields, so the caller picks which installations
    // and executor the dependencies get.
    return new ConfigDependencies(
        installations, executor, fetchedCache, activatedCache, defaultsCache);
  }
}
