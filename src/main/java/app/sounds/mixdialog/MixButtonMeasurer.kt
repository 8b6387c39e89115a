/*
 * Posted as a Runnable, this measures the save button at its natural size and sets the
 * coordinator's bottom margin to that height so the button is not covered.
 */
package app.sounds.mixdialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class MixButtonMeasurer(
    private val coordinator: CoordinatorLayout?,
    private val saveButton: View,
    private val container:   FrameLayout
) : Runnable {
    override fun run() {
        val coordinatorMlp = coordinator!!.layoutParams as ViewGroup.MarginLayoutParams
        //get the real height of the button
        saveButton.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        //add margin to show the button completely
        coordinatorMlp.bottomMargin = saveButton.measuredHeight
        // Changing the margin alone does not re-lay out the views, so a layout pass is requested
        // on the container.
        container.requestLayout()
    }
}
