package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.fragment.app.Fragment;

import app.bedtime.SettingsViewModel;

import common.ViewModelLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves SettingsViewModel for the fragment through ViewModelLookup, passing the factory along.
 * The fragment's viewModel delegate calls this on first read.
 */
public final class SettingsViewModelLookup extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 factory;
    public SettingsViewModelLookup(Fragment fragment, Function0 function0) {
        super(0);
        this.fragment = fragment;
        this.factory = function0;
    }
    @Override
    public final Object invoke() {
        return ViewModelLookup.resolve(fragment, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), factory);
    }
}
