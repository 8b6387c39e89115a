/*
 * A Function0 that wraps ViewModelLookup.resolve with the type fixed to SettingsViewModel. Every
 * invoke repeats the lookup. After the first call, the provider returns the instance already kept
 * in the store.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.fragment.app.Fragment;

import app.bedtime.SettingsViewModel;

import common.ViewModelLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves SettingsViewModel for the fragment through ViewModelLookup, passing the owner producer along.
 * The fragment's viewModel delegate calls this on first read.
 */
public final class SettingsViewModelLookup extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * Must return a viewmodel.ViewModelOwner, because resolve casts its result to that type.
     */
    public final Function0 ownerProducer;
    public SettingsViewModelLookup(Fragment fragment, Function0 ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }
    @Override
    public final Object invoke() {
        return ViewModelLookup.resolve(fragment, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), ownerProducer);
    }
}
