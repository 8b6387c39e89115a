package owner;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import viewmodel.ViewModelOwner;

/**
 * The same store owner, under the name the settings screen uses.
 */
public final class StoreOwnerHolder extends ViewModelOwner {
    public StoreOwnerHolder(ViewModelStore store, FragmentActivity activity) {
        super(store, activity);
    }
}
