/*
 * When the bottom sheet is shown, this inflates a save button, pins it to the bottom of the
 * sheet's container and connects it to a DoneOrSaveClickListener. It then posts a
 * MixButtonMeasurer, so the coordinator's bottom margin is set to the button's height only after
 * the button has been added.
 */
package app.sounds.mixdialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.mixsounds.DoneOrSaveClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog

class MixDialogShowListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val customMixDialog: CustomMixDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // This assumes the shown dialog is a BottomSheetDialog. Any other type throws
        // ClassCastException.
        val mBottomSheetDialog = dialog as BottomSheetDialog
        val coordinator: CoordinatorLayout? = mBottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        val container = mBottomSheetDialog.findViewById<FrameLayout>(R.id.container)
    
        // The layout is inflated with a null root, so its root layout params are not applied. That
        // is why buttonLp is set explicitly below.
        val saveButton: View = bottomSheetDialog.layoutInflater.inflate(R.layout.dialog_custom_mix_button, null)
        val buttonSave: MaterialButton = saveButton.findViewById(R.id.save_custom_btn)

        val buttonLp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        buttonLp.gravity = Gravity.BOTTOM

        buttonSave.setOnClickListener(DoneOrSaveClickListener(customMixDialog, 1))
        saveButton.layoutParams = buttonLp
        container!!.addView(saveButton)
    
        // Posting defers the measurement and margin change until after addView has been processed.
        saveButton.post(MixButtonMeasurer(coordinator, saveButton, container))
    }
}
