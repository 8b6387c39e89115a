/*
 * On every animation frame, copies the animator's "percentage" value into a CircularProgressView
 * and redraws it.
 */
package utils

import android.animation.ValueAnimator
import com.elnovo.gigihadid_wallpaper.utils.CircularProgressView

class PercentageUpdateListener(private val view: CircularProgressView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be a Float; toInt truncates it, so 42.9 becomes 42.
        view.percentage = (animation.getAnimatedValue("percentage") as Float).toInt()
        view.invalidate()
    }
}
