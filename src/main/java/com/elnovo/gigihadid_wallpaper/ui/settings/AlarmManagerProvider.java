/*
 * A Function0 that asks the owner's Koin container for EveryDayAlarmManager on every invoke. It
 * resolves by class alone, passing no qualifier and no parameters. It keeps no result of its own.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import utils.EveryDayAlarmManager;

/**
 * Looks up the EveryDayAlarmManager instance for the given owner. The settings fragments' alarm
 * manager delegates call it when first read.
 */
public final class AlarmManagerProvider extends Lambda implements Function0 {
    /**
     * Any ComponentCallbacks, such as a fragment or an activity, because getKoin is defined on
     * that type.
     */
    public final ComponentCallbacks owner;
    public AlarmManagerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }
    @Override
    public final Object invoke() {
        // The two nulls leave the qualifier and the parameters unset.
        return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(EveryDayAlarmManager.class), null, null);
    }
}
