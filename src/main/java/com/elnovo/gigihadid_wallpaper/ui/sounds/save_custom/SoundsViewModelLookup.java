package com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom;

import androidx.fragment.app.Fragment;

import functions.ValueProducer;

import lambdas.ClassRefs;
import lambdas.LambdaBase;

import app.sounds.SoundsViewModel;

import support.ViewModelResolver;

/**
 * Resolves SoundsViewModel for the fragment, with the given producer supplying the store and owner
 * on demand.
 */
public final class SoundsViewModelLookup extends LambdaBase implements ValueProducer {
    public final Fragment fragment;
    public final ValueProducer ownerProducer;

    public SoundsViewModelLookup(Fragment fragment, ValueProducer ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer is passed through unevaluated, leaving ViewModelResolver to decide when to
        // call it.
        return ViewModelResolver.resolve(this.fragment, ClassRefs.get(SoundsViewModel.class), this.ownerProducer);
    }
}
