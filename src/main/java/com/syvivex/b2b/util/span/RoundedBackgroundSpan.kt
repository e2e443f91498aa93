/*
 * Draws the spanned text itself. getSize reports the text width, so layout reserves exactly that
 * space. draw fills a rounded rectangle over the full line height, then draws the text over it in
 * the text colour.
 */
package com.syvivex.b2b.util.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import ua.com.evnotia.demo.R
import kotlin.math.roundToInt

/**
 * Marks a found part of a text the way bg_full_span marks a whole one: white text on the accent
 * colour with rounded corners.
 */
class RoundedBackgroundSpan(context: Context) : ReplacementSpan() {
    private val backgroundColor = ContextCompat.getColor(context, R.color.accent)
    private val textColor = ContextCompat.getColor(context, R.color.md_white_1000)
    /**
     * A 3 dp corner radius converted to pixels, for example 9 px at density 3.
     */
    private val radius = 3 * context.resources.displayMetrics.density

    /**
     * No padding is added and fm is left unchanged, so the line keeps the font's own height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).roundToInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The rectangle spans the line from top to bottom and exactly the measured width of the
        // text.
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end), bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
    }
}
