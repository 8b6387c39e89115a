package com.elnovo.gigihadid_wallpaper;

import a6.j_2;

import android.app.Application;
import android.content.ComponentCallbacks;

import app.shared.m_2;

import di.AppModule;
import di.DatabaseModule;
import di.RepositoryModule;
import di.ViewModelModule;

import g1.a0_2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import md.b_2;
import md.h_2;

import se.d_2;

import kotlin.jvm.functions.a_2;
import kotlin.jvm.functions.l_2;

import utils.EveryDayAlarmManager;
import utils.StartStopAlarmCoroutine;

import vd.i;

import ye.c_2;

public final class App extends Application {
    public static App instance;
    public static final Companion companion = new Companion();
    /**
     * The provider resolves the alarm manager through Koin, so getValue() must not run before the
     * Koin setup in onCreate.
     */
    public final b_2 bootstrap = m_2.c(1, new BootstrapProvider(this));

    // Lazily resolves the alarm manager through Koin.
    public static final class BootstrapProvider extends i implements a_2 {
        public BootstrapProvider(ComponentCallbacks owner) {
            super(0);
            this.owner = owner;
        }
        @Override
        public final Object invoke() {
            return androidx.appcompat.widget.o_2.f(owner).a(vd.o_2.a(EveryDayAlarmManager.class), null, null);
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
            // Koin setup body. It installs a logger, declares this App as the Android context,
            // then loads the four modules.
            final class KoinSetup extends i implements l_2 {
                public KoinSetup() {
                    super(1);
                }
                @Override
                public final Object invoke(Object obj) {
                    d_2 koin = (d_2) obj;
                    s3.i.f(koin, "$this$startKoin");
                    koin.a.c = new oe.a_2();
                    App app = App.this;
                    s3.i.f(app, "androidContext");
                    c_2 logger = koin.a.c;
                    ye.b_2 level = ye.b_2.INFO;
                    if (logger.d(level)) {
                        koin.a.c.c("[init] declare Android Context");
                    }
                    // The Android context is declared before the module list is loaded.
                    koin.a.a(b0.b_2.h(e.a_2.d(new ne.b_2(app))), true);
                    List list = Arrays.asList(new ze.a_2[]{AppModule.module, DatabaseModule.module, RepositoryModule.module, ViewModelModule.module});
                    s3.i.e(list, "asList(this)");
                    // Only the INFO branch logs the definition count and elapsed time. The module
                    // list is passed on in both branches.
                    if (koin.a.c.d(level)) {
                        double elapsed = j_2.i(new se.c_2(koin, list));
                        int size = ((Map) koin.a.b.b).size();
                        koin.a.c.c("loaded " + size + " definitions - " + elapsed + " ms");
                    } else {
                        koin.a.a(list, koin.b);
                    }
                    return h_2.a;
                }
            }
            KoinSetup setup = new KoinSetup();
            // Koin may only be started once per process.
            synchronized (a0_2.c) {
                d_2 koin = new d_2();
                // A second start throws rather than replacing the registered instance. The check
                // and the assignment share one lock, so two threads cannot both pass.
                if (a0_2.d != null) {
                    throw new we.d_2();
                }
                a0_2.d = koin.a;
                // Setup runs under the same lock, so the instance is configured before another
                // thread can enter.
                setup.invoke(koin);
            }
            // Resolved only after Koin has started, because the lookup needs the loaded
            // definitions.
            EveryDayAlarmManager value = (EveryDayAlarmManager) bootstrap.getValue();
            j_2.g(value.scope, null, new StartStopAlarmCoroutine(value, null), 3);
        } catch (Throwable th) {
            // Rethrows unchanged, so checked exceptions pass through without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable is thrown as is.
        throw (T) thrown;
    }
}
