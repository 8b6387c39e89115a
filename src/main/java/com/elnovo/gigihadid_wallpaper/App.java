/*
 * Android Application subclass that starts the Koin dependency container when the process starts,
 * then starts the daily alarm work. onCreate first stores this instance in a static field. It then
 * registers a fresh KoinApplication under a lock and configures it with an Android logger, this
 * context and four modules. Last, it reads the lazily resolved EveryDayAlarmManager and launches a
 * coroutine in that manager's scope. The lazy field resolves through Koin, so it must not be read
 * before onCreate has started Koin. Any throwable from these steps is rethrown unchecked.
 */
package com.elnovo.gigihadid_wallpaper;

import coroutines.CoroutineLaunchers;

import android.app.Application;
import android.content.ComponentCallbacks;

import app.shared.AppUtils;

import di.AppModule;
import di.DatabaseModule;
import di.RepositoryModule;
import di.ViewModelModule;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.KoinApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import utils.EveryDayAlarmManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Lambda;

import org.koin.core.logger.Logger;

public final class App extends Application {
    /**
     * Assigned in onCreate before Koin starts; stays null until then.
     */
    public static App instance;
    public static final Companion companion = new Companion();
    /**
     * Resolved on the first getValue() call, which onCreate makes only after Koin is started and
     * loaded; reading it earlier would resolve against a Koin that is not yet started.
     */
    public final Lazy alarmManager = AppUtils.createLazy(1, new AlarmManagerProvider(this));

    // Lazily resolves the alarm manager through Koin.
    public static final class AlarmManagerProvider extends Lambda implements Function0 {
        /**
         * owner is the callbacks object whose Koin instance supplies the manager; super(0) gives
         * this lambda an arity of zero.
         */
        public AlarmManagerProvider(ComponentCallbacks owner) {
            super(0);
            this.owner = owner;
        }
        @Override
        public final Object invoke() {
            // Looks up EveryDayAlarmManager by class, passing null for both the qualifier and the
            // parameters.
            return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(EveryDayAlarmManager.class), null, null);
        }
        public final ComponentCallbacks owner;
    }

    public static final class Companion {
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            instance = this;
            // Configures the KoinApplication that onCreate has just registered; it runs inside the
            // synchronized block, right after startKoin.
            final class KoinSetup extends Lambda implements Function1 {
                public KoinSetup() {
                    super(1);
                }
                @Override
                public final Object invoke(Object obj) {
                    KoinApplication koin = (KoinApplication) obj;
                    Intrinsics.checkNotNullParameter(koin, "$this$startKoin");
                    koin.getKoin().setupLogger(new AndroidLogger());
                    App app = App.this;
                    Intrinsics.checkNotNullParameter(app, "androidContext");
                    Level level = Level.INFO;
                    KoinExtKt.androidContext(koin, app);
                    // All four modules are loaded in one call, so definitions in one module can be
                    // resolved from another once loading finishes.
                    List list = Arrays.asList(new Module[]{AppModule.module, DatabaseModule.module, RepositoryModule.module, ViewModelModule.module});
                    Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
                    // Both branches load the same list in the same way; only the INFO-level branch
                    // measures and logs the time taken.
                    if (koin.getKoin().getLogger().isAt(level)) {
                        // Koin's measureDuration does not link against this Kotlin runtime (kotlin.time
                        // changed), so the load is timed here.
                        long start = System.nanoTime();
                        koin.getKoin().loadModules(list, true);
                        // Nanoseconds divided by 1,000,000.0 give fractional milliseconds; for
                        // example, 2,500,000 ns becomes 2.5 ms.
                        double elapsed = (System.nanoTime() - start) / 1_000_000.0;
                        // Counted after loading, so the logged number covers every definition the
                        // four modules registered.
                        int size = koin.getKoin().getInstanceRegistry().size();
                        koin.getKoin().getLogger().info("loaded " + size + " definitions - " + elapsed + " ms");
                    } else {
                        koin.getKoin().loadModules(list, true);
                    }
                    return Unit.INSTANCE;
                }
            }
            KoinSetup setup = new KoinSetup();
            // Koin may only be started once per process.
            synchronized (GlobalContext.INSTANCE) {
                // A fresh application is created before the check. If one is already registered,
                // the new one is discarded and the exception leaves through the catch below.
                KoinApplication koin = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(koin);
                // Configuration runs while the lock is still held, after startKoin has registered
                // the application.
                setup.invoke(koin);
            }
            // First read of the lazy field, so Koin resolves the manager here, with all modules
            // already loaded.
            EveryDayAlarmManager value = (EveryDayAlarmManager) alarmManager.getValue();
            // The coroutine runs in the manager's own scope, so its lifetime follows that scope
            // rather than this method.
            CoroutineLaunchers.launch(value.scope, null, new StartStopAlarmCoroutine(value), 3);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // whether checked or not. The method never returns; its RuntimeException return type only
        // lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
