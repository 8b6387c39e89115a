/*
 * A Function0 that, on each invoke, pairs the host activity's ViewModelStore with the activity
 * itself in a ViewModelOwner. Nothing is cached, so each call reads the activity the fragment is
 * attached to at that moment.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelOwner;

/**
 * Builds the store owner that SettingsViewModelLookup uses to scope the settings view model.
 */
public final class SettingsOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public SettingsOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so this must
        // not run before the fragment is attached or after it is detached.
        ComponentActivity activity = this.fragment.requireActivity();
        FragmentActivity stateOwner = this.fragment.requireActivity();
        // The store belongs to the activity that requireActivity() returns. A view model kept in it
        // can outlive this fragment and is shared with any fragment that uses the same store.
        ViewModelStore store = activity.getViewModelStore();
        // Kotlin's null check throws at once, naming the expression, instead of handing a null
        // store on to ViewModelOwner.
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(store, stateOwner);
    }
}
