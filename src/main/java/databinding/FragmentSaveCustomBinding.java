/*
 * Holds the views of the save-custom screen exactly as they are passed in, with no lookups or
 * checks of its own. ImageUriObserver reads imageLayout and uploadImageBtn from it to show either
 * the picked picture card or the upload button.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import support.ImageLayoutBinding;

/**
 * View binding of layout fragment_save_custom, built by SaveCustomFragment from the looked-up views.
 */
public final class FragmentSaveCustomBinding {
    public final RelativeLayout root;
    public final TextView applyBtn;
    public final ImageView closeBtn;
    public final EditText customNameEt;
    public final RelativeLayout imageArea;
    /**
     * A nested binding for the picture card; its root is the CardView whose visibility is always
     * set opposite to uploadImageBtn.
     */
    public final ImageLayoutBinding imageLayout;
    public final MaterialButton uploadImageBtn;

    public FragmentSaveCustomBinding(RelativeLayout root, TextView applyBtn, ImageView closeBtn, EditText customNameEt,
            RelativeLayout imageArea, ImageLayoutBinding imageLayout, MaterialButton uploadImageBtn) {
        this.root = root;
        this.applyBtn = applyBtn;
        this.closeBtn = closeBtn;
        this.customNameEt = customNameEt;
        this.imageArea = imageArea;
        this.imageLayout = imageLayout;
        this.uploadImageBtn = uploadImageBtn;
    }
}
