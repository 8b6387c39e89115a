package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.fragment.app.Fragment;

import app.bedtime.SettingsViewModel;

import viewmodels.ViewModelLookup;

import functions.Producer;

import lambdas.BaseLambda;
import lambdas.ClassReferences;

/**
 * Producer for the viewModel lazy delegate. It runs only when the delegate first needs a value.
 */
public final class ViewModelResolver extends BaseLambda implements Producer {
    public final Fragment $this_viewModel;
    public final Producer $viewModelStoreOwnerProducer;

    public ViewModelResolver(Fragment fragment, Producer ownerProducer) {
        super(0);
        this.$this_viewModel = fragment;
        this.$viewModelStoreOwnerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Looks up SettingsViewModel by class in the store that the owner producer supplies.
        return ViewModelLookup.lookup(this.$this_viewModel, ClassReferences.of(SettingsViewModel.class), this.$viewModelStoreOwnerProducer);
    }
}
