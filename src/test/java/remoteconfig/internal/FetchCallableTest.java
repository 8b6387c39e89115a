/*
 * Tests FetchCallable with a RemoteConfigFetcher subclass whose factory hooks record what they are
 * given instead of building real objects. createFetchHandler returns the fetched cache as the
 * handler, and createDependencies stores the listener registry and metadata and returns that
 * handler, so call() must hand back the fetcher's "fetch" cache. The constructor flag sets what
 * supportsAnalytics answers, and the test ties that answer to whether a listener is registered.
 */
package remoteconfig.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import bridge.AnalyticsBridge;

import callbacks.IndexedCallback;

import installations.Installations;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.CacheLoader;
import storage.ListenerRegistry;
import storage.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchCallableTest {
    static final class Fetcher extends RemoteConfigFetcher {
        final boolean analytics;
        ListenerRegistry listeners;
        PrefsHolder metadata;

        Fetcher(boolean analytics) {
            // EmptyProvider.instance comes back later as the AnalyticsBridge's analyticsConnector,
            // and "main" is the namespace in the settings file name checked below.
            super(RuntimeEnvironment.getApplication(), null, new Object(), null, null,
                    EmptyProvider.instance, "main");
            this.analytics = analytics;
        }

        @Override
        public boolean supportsAnalytics(Object app) {
            return analytics;
        }

        @Override
        public Object createFetchHandler(CacheLoader fetchedCache, PrefsHolder metadata) {
            // Returning the cache lets the test follow the same object through createDependencies
            // to the result of call().
            return fetchedCache;
        }

        @Override
        public Object createDependencies(Object app, Installations installations,
                Object experiments, Executor executor, CacheLoader fetchedCache,
                CacheLoader activatedCache, CacheLoader defaultsCache, Object fetchHandler,
                ListenerRegistry listenerRegistry, PrefsHolder metadata) {
            this.listeners = listenerRegistry;
            this.metadata = metadata;
            return fetchHandler;
        }
    }

    @Test
    public void buildsCachesSettingsAndListenersAndHandsThemOn() {
        Fetcher fetcher = new Fetcher(true);
        assertSame(fetcher.getCache("fetch"), new FetchCallable(fetcher).call());
        // The metadata wraps the preferences named frc_<namespace>_firebase_settings, here
        // frc_main_firebase_settings; Android returns one SharedPreferences object per name, so
        // assertSame holds.
        assertSame(fetcher.context.getSharedPreferences("frc_main_firebase_settings",
                Context.MODE_PRIVATE), fetcher.metadata.prefs);
        // With analytics supported, exactly the first registered callback is inspected: kind 2,
        // targeting an AnalyticsBridge built around the provider.
        IndexedCallback callback = fetcher.listeners.listeners.iterator().next();
        assertEquals(2, callback.kind);
        assertSame(EmptyProvider.instance, ((AnalyticsBridge) callback.target).analyticsConnector);
        Fetcher withoutAnalytics = new Fetcher(false);
        new FetchCallable(withoutAnalytics).call();
        assertTrue(withoutAnalytics.listeners.listeners.isEmpty());
    }
}
