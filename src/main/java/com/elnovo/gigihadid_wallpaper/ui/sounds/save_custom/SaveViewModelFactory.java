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
public final class SaveViewModelFactory extends LambdaBase implements ValueProducer {
    public final Fragment $fragment;
    public final ValueProducer $const_initializer;

    public SaveViewModelFactory(Fragment fragment, ValueProducer initializer) {
        super(0);
        this.$fragment = fragment;
        this.$const_initializer = initializer;
    }

    @Override
    public final Object invoke() {
        // The producer is passed through unevaluated, leaving ViewModelResolver to decide when to
        // call it.
        return ViewModelResolver.resolve(this.$fragment, ClassRefs.get(SoundsViewModel.class), this.$const_initializer);
    }
}
