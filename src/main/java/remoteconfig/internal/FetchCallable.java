/*
 * Builds the remote config dependency set while holding the fetcher's lock. It loads the fetch,
 * activate and defaults caches, opens the namespace's settings preferences, and creates a listener
 * registry on the fetcher's executor. When the app supports analytics, it also registers an
 * IndexedCallback wrapping the analytics provider in that registry. Everything is then passed to
 * createDependencies, whose result call returns.
 */
package remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import bridge.AnalyticsBridge;

import callbacks.IndexedCallback;

import providers.Provider;

import java.util.concurrent.Callable;

import storage.CacheLoader;
import storage.ListenerRegistry;
import storage.PrefsHolder;

public final class FetchCallable implements Callable {
  public final RemoteConfigFetcher handler;

  public FetchCallable(RemoteConfigFetcher handler) {
    this.handler = handler;
  }

  @Override
  public Object call() {
    // Synchronizing on the fetcher keeps this setup from running at the same time as any other
    // block locked on the same object.
    synchronized (handler) {
      final CacheLoader fetchedCache = handler.getCache("fetch");
      final CacheLoader activatedCache = handler.getCache( "activate");
      final CacheLoader defaultsCache = handler.getCache( "defaults");

      // For a namespace ns, the preferences name is frc_ns_firebase_settings.
      String prefsName = String.format(
              "%s_%s_%s_%s", "frc", handler.namespace,"firebase", "settings");

      SharedPreferences prefs =
              handler.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

      PrefsHolder frcMetadata = new PrefsHolder(prefs);
      ListenerRegistry realtimeRegistry =
              new ListenerRegistry(handler.executor);

      // Wrap the analytics connector only when the app supports it.
      AnalyticsBridge analyticsConnectorReal = null;

      Provider analyticsConnector = handler.analyticsProvider;

      if (handler.supportsAnalytics(handler.app)) {
        analyticsConnectorReal = new AnalyticsBridge(analyticsConnector);
      }

      if (analyticsConnectorReal != null) {
        IndexedCallback callback = new IndexedCallback(analyticsConnectorReal, 2);
        // The add also happens under the listener list's own lock.
        synchronized (realtimeRegistry.listeners) {
          realtimeRegistry.listeners.add(callback);
        }
      }

      return
          handler.createDependencies(
              handler.app,
              handler.installations,
              handler.experiments,
              handler.executor,
              fetchedCache,
              activatedCache,
              defaultsCache,
              handler.createFetchHandler(fetchedCache, frcMetadata),
              realtimeRegistry,
              frcMetadata);
    }
  }
}
