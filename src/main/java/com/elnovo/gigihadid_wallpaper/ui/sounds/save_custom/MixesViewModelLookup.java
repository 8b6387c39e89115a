package com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom;

import androidx.fragment.app.Fragment;

import functions.ValueProducer;

import lambdas.ClassRefs;
import lambdas.LambdaBase;

import app.mixes.MixesViewModel;

import support.ViewModelResolver;

/**
 * Resolves MixesViewModel for the fragment, with the given producer supplying the store and owner
 * on demand.
 */
public final class MixesViewModelLookup extends LambdaBase implements ValueProducer {
    public final Fragment fragment;
    public final ValueProducer ownerProducer;

    public MixesViewModelLookup(Fragment fragment, ValueProducer ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer is passed through unevaluated, leaving ViewModelResolver to decide when to
        // call it.
        return ViewModelResolver.resolve(this.fragment, ClassRefs.get(MixesViewModel.class), this.ownerProducer);
    }
}
