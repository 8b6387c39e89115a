/*
 * Wraps a greeting view that is already inflated; bind only stores the root and looks up no
 * children.
 */
package com.elnovo.gigihadid_wallpaper.databinding;

import android.view.View;

/** The greeting layout; the fragment animates its root. */
public final class FragmentGreetingBinding {
    public final View root;

    private FragmentGreetingBinding(View root) {
        this.root = root;
    }

    public static FragmentGreetingBinding bind(View root) {
        return new FragmentGreetingBinding(root);
    }
}
