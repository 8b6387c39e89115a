/*
 * Holds the picture card and its three image views as they are passed in; ImageUriObserver sets
 * photoIv's image and shows or hides root, while the edit and remove views are only held here.
 */
package support;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * View binding of the picture card in layout fragment_save_custom.
 */
public final class ImageLayoutBinding {
    public final CardView root;
    public final ImageView photoEditIv;
    public final ImageView photoIv;
    public final ImageView photoRemoveIv;

    public ImageLayoutBinding(CardView root, ImageView photoEditIv, ImageView photoIv, ImageView photoRemoveIv) {
        this.root = root;
        this.photoEditIv = photoEditIv;
        this.photoIv = photoIv;
        this.photoRemoveIv = photoRemoveIv;
    }
}
