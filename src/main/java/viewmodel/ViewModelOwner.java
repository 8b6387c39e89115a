/*
 * Adapts a given ViewModelStore to the ViewModelStoreOwner interface, so a ViewModelProvider built
 * on this owner keeps its view models in that store until whoever owns the store clears it.
 */
package viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The store a view model is kept in, with the activity whose saved state it may use.
 */
public class ViewModelOwner implements ViewModelStoreOwner {
    public final ViewModelStore store;
    public final FragmentActivity activity;

    public ViewModelOwner(ViewModelStore store, FragmentActivity activity) {
        this.store = store;
        this.activity = activity;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
