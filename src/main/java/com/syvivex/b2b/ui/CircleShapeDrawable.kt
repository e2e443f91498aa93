/*
 * Draws a filled circle in one colour, centred in its bounds and sized to fit the shorter side.
 */
package com.syvivex.b2b.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CircleShapeDrawable(color: Int) : Drawable() {

    /**
     * Stays 0 until bounds are set, so nothing shows before then.
     */
    var radius: Float = 0f

    val paint: Paint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        setColor(color)
    }

    override fun draw(canvas: Canvas) {
        val bounds: Rect = bounds
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            radius,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Half the shorter side keeps the circle inside the bounds: 100 by 60 gives a radius of
        // 30.
        radius = bounds.width().coerceAtMost(bounds.height()).toFloat() / 2f
    }

}
