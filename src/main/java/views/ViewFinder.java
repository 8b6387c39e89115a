/*
 * Acts as a static wrapper over ViewBindings.findChildViewById, which searches the children of
 * root and not root itself, returning the first match.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view among the direct and deeper children of a root, as view bindings do; null when it
 * is missing.
 */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
