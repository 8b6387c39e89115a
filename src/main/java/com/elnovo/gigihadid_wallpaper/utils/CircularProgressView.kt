/*
 * Draws the whole ring on every onDraw from the current percentage, using one Paint that is reused
 * with two colours.
 */
package com.elnovo.gigihadid_wallpaper.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: a faint full circle with an arc over it from the top, clockwise, for [percentage] (0..100).
 */
class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var percentage: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 12 dp converted to pixels. For example, at density 2 the stroke is 24 px wide.
        strokeWidth = 12 * resources.displayMetrics.density
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        // Insetting by half the stroke keeps the stroke inside the view. With a 24 px stroke on a
        // 200 px view, the oval spans 12 to 188.
        bounds.set(inset, inset, width - inset, height - inset)
        // Alpha 80 out of 255, about 31 percent, so the full circle shows faintly under the arc.
        paint.color = Color.argb(80, 255, 255, 255)
        canvas.drawOval(bounds, paint)
        paint.color = Color.WHITE
        // -90 degrees is 12 o'clock. For example, 25 gives a sweep of 90 degrees, ending at 3
        // o'clock.
        canvas.drawArc(bounds, -90f, percentage * 3.6f, false, paint)
    }
}
