/*
 * Drives app services and the clock for Robolectric tests. The constructor pauses frame callbacks
 * and registers every raw resource with ShadowMediaPlayer, so MediaPlayer can open the sounds.
 * bindable, runStartedServices and run create services on demand through controller. controller
 * keeps one ServiceController per class name, so repeated starts and binds reach the same
 * instance. Tests call destroyServices afterwards so that no service outlives the test.
 */
package com.elnovo.gigihadid_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's part under Robolectric, which records started services but runs none: it knows the
 * app's raw sound files, runs the services the app starts or binds, and lets time pass.
 */
public final class DeviceHost {
    private final Application app;
    /**
     * Keyed by the service class name, in insertion order. An entry lasts from the first start or
     * bind until the service stops itself or destroyServices runs.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Incremented before each startCommand, so start ids begin at 1 and never repeat within one
     * host.
     */
    private int startId;

    public DeviceHost(Application app) {
        this.app = app;
        // Frames follow the clock, so an endless animation does not run ahead of it.
        ShadowChoreographer.setPaused(true);
        // Each public field of R.raw holds a resource id, read with getInt(null) because the field
        // is static. Each id is registered as an android.resource URI with a 60 000 ms duration
        // and no preparation delay.
        for (Field field : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + field.getInt(null)),
                        new ShadowMediaPlayer.MediaInfo(60_000, 0));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates the service now, so that the app's bindService reaches it. */
    public <T extends Service> T bindable(Class<T> type) {
        // The service is created first so that onBind runs on a live instance. The binder it
        // returns is registered for this component, so a later bindService from the app connects
        // to it.
        T service = type.cast(controller(new Intent(app, type)).get());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(new Intent(app, type)));
        return service;
    }

    /** Hands each intent the app passed to startService to its service, creating it on first use. */
    public void runStartedServices() {
        ShadowApplication shadow = shadowOf(app);
        // Drains the intents recorded by startService until none remain. Each goes to the
        // controller for its component, with a new start id.
        for (Intent intent; (intent = shadow.getNextStartedService()) != null; ) {
            controller(intent).withIntent(intent).startCommand(0, ++startId);
        }
        // destroy() runs inside the predicate and returns its non-null controller. So every
        // service that called stopSelf is both destroyed and removed from the map.
        services.values().removeIf(c -> shadowOf(c.get()).isStoppedBySelf() && c.destroy() != null);
    }

    /** Lets the given time pass on the main looper and in real time, running started services. */
    public void run(long millis) throws InterruptedException {
        // Time passes in 50 ms steps, each with a real 50 ms sleep so that background threads
        // progress alongside the looper clock. A remainder below 50 still costs a full step: 1010
        // ms runs 21 steps, or 1050 ms.
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runStartedServices();
        }
        // A final idle runs whatever the last step posted, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys the services still running, as the system does when the app ends. */
    public void destroyServices() {
        // The map is cleared after the destroys, so a second call does nothing.
        services.values().forEach(ServiceController::destroy);
        services.clear();
    }

    private ServiceController<? extends Service> controller(Intent intent) {
        // The intent must name an explicit component. Its class name both keys the map and loads
        // the service class.
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            try {
                // A controller is built and created only once per class, from the intent of the
                // first start or bind.
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            services.put(name, controller);
        }
        return controller;
    }
}
