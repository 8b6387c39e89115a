/*
 * A Function0 used by the save-custom lookups. Each invoke reads the host activity at that moment
 * and pairs its ViewModelStore with the activity. View models resolved through it are therefore
 * shared by all fragments of that activity and live as long as the activity.
 */
package com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelOwner;

/**
 * Supplies a ViewModelOwner built from the host activity's ViewModelStore, with the activity as
 * owner.
 */
public final class ActivityOwnerProducer extends Lambda implements Function0 {
    /**
     * Only the fragment's host activity is read from it.
     */
    public final Fragment fragment;

    public ActivityOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both reads return the host activity. One is typed for its store, the other for the owner
        // argument.
        ComponentActivity activity = this.fragment.requireActivity();
        FragmentActivity owner = this.fragment.requireActivity();
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke is
        // valid only while the fragment is attached.
        ViewModelStore store = activity.getViewModelStore();
        return new ViewModelOwner(store, owner);
    }
}
