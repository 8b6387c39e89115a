/*
 * Reacts to the picked-image URI on the save-custom screen, reading the fragment's binding on each
 * change.
 */
package observers;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import databinding.FragmentSaveCustomBinding;

/**
 * Shows the picked picture in the card, or the upload button when there is none.
 */
public final class ImageUriObserver implements Observer<Uri> {
    public final SaveCustomFragment fragment;

    public ImageUriObserver(SaveCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Uri uri) {
        FragmentSaveCustomBinding binding = fragment.binding;
        // The binding is null when the fragment has no view, and the change is then ignored.
        if (binding == null) {
            return;
        }
        binding.imageLayout.photoIv.setImageURI(uri);
        // The card and the upload button always take opposite visibilities: a null URI hides the
        // card and shows the button.
        binding.imageLayout.root.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        binding.uploadImageBtn.setVisibility(uri == null ? View.VISIBLE : View.GONE);
    }
}
