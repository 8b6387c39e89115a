/*
 * A Function0 whose every invoke reads the fragment's host activity and wraps that activity's
 * ViewModelStore, together with the activity, in a ViewModelOwner.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelOwner;

/**
 * Builds the ViewModelOwner that SettingsViewModelLookup uses. The store and the activity are
 * both taken from the same call on the fragment.
 */
public final class BedtimeOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public BedtimeOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke works only while it is attached.
        final ComponentActivity storeOwner = fragment.requireActivity();
        final FragmentActivity activity = fragment.requireActivity();
        // Because the store is the activity's, a view model kept in it is shared with other
        // fragments of that activity and lives as long as the activity.
        ViewModelStore store = storeOwner.getViewModelStore();
        return new ViewModelOwner(store, activity);
    }
}
