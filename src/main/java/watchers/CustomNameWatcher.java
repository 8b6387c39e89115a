/*
 * Watches the name field of the save-custom screen and enables the apply button only for a name
 * with visible characters; the other two TextWatcher callbacks do nothing.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import databinding.FragmentSaveCustomBinding;

/**
 * Lets the apply button save only a mix that has a name.
 */
public final class CustomNameWatcher implements TextWatcher {
    public final SaveCustomFragment fragment;

    public CustomNameWatcher(SaveCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The binding is read fresh on every edit; when it is null there is no button to update,
        // so the edit is ignored.
        FragmentSaveCustomBinding binding = fragment.binding;
        if (binding != null) {
            // The text is trimmed first: "  " leaves the button disabled, while " a " enables it.
            binding.applyBtn.setEnabled(text.toString().trim().length() > 0);
        }
    }
}
