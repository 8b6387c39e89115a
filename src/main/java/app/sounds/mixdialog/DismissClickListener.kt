/*
 * Closes the given custom-mix dialog whenever the view it is attached to is clicked.
 */
package app.sounds.mixdialog

import android.view.View
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog

/**
 * Closes the custom-mix sheet.
 */
class DismissClickListener(private val dialog: CustomMixDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
