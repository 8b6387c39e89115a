/*
 * A Function0 bound to SoundsViewModel. Each invoke goes through ViewModelLookup.resolve, so
 * repeated calls with a producer over the same store return the same SoundsViewModel, created by
 * Koin on the first call.
 */
package com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.sounds.SoundsViewModel;

import common.ViewModelLookup;

/**
 * Resolves SoundsViewModel for the fragment, with the given producer supplying the store and owner
 * on demand.
 */
public final class SoundsViewModelLookup extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * Must yield a viewmodel.ViewModelOwner, the type resolve casts to. ActivityOwnerProducer
     * supplies one scoped to the host activity.
     */
    public final Function0 ownerProducer;

    public SoundsViewModelLookup(Fragment fragment, Function0 ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer is passed through unevaluated, leaving ViewModelLookup to decide when to
        // call it.
        return ViewModelLookup.resolve(this.fragment, Reflection.getOrCreateKotlinClass(SoundsViewModel.class), this.ownerProducer);
    }
}
