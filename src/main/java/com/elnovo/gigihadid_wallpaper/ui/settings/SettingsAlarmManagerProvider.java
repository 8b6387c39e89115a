package com.elnovo.gigihadid_wallpaper.ui.settings;

import android.content.ComponentCallbacks;

import utils.EveryDayAlarmManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Producer that a lazy delegate calls to obtain an EveryDayAlarmManager for the given component
 * callbacks.
 */
public final class SettingsAlarmManagerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public SettingsAlarmManagerProvider(ComponentCallbacks callbacks) {
        super(0);
        this.owner = callbacks;
    }

    @Override
    public final Object invoke() {
        // Requests the instance by class reference and passes null for both remaining arguments.
        return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(EveryDayAlarmManager.class), null, null);
    }
}
