package viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * The same store owner, under the name the settings and custom-mix screens use.
 */
public final class ViewModelInstance extends ViewModelOwner {
    public ViewModelInstance(ViewModelStore store, FragmentActivity activity) {
        super(store, activity);
    }
}
