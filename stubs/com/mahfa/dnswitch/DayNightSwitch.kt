// Stand-in for the DayNightSwitch view (the library is not served by any registry here), written
// from this app's callers and joined to the listener interfaces beside it in src/main/java: a
// switch drawn in code, a sun on a day sky or a moon on a night sky, that a tap toggles with a
// short animation and reports to its DayNightSwitchListener.
package com.mahfa.dnswitch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DayNightSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var isNight = false
    /** 0 shows the day, 1 the night; animated between on a toggle. */
    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private var listener: DayNightSwitchListener? = null
    private var animListener: DayNightSwitchAnimListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    private val colors = ArgbEvaluator()

    init {
        isClickable = true
        setOnClickListener { toggle() }
    }

    fun setListener(listener: DayNightSwitchListener?) {
        this.listener = listener
    }

    fun setAnimListener(animListener: DayNightSwitchAnimListener?) {
        this.animListener = animListener
    }

    /** Shows the given state at once, without telling the listener. */
    fun setIsNight(isNight: Boolean) {
        animator?.cancel()
        this.isNight = isNight
        fraction = if (isNight) 1f else 0f
        invalidate()
    }

    private fun toggle() {
        isNight = !isNight
        animator?.cancel()
        animator = ValueAnimator.ofFloat(fraction, if (isNight) 1f else 0f).apply {
            duration = 300
            addUpdateListener {
                fraction = it.animatedValue as Float
                animListener?.onAnimValueChanged()
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animListener?.onAnimStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    animListener?.onAnimEnd()
                }
            })
            start()
        }
        listener?.onSwitch(isNight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((56 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        track.set(0f, 0f, w, h)
        paint.color = colors.evaluate(fraction, DAY_SKY, NIGHT_SKY) as Int
        canvas.drawRoundRect(track, h / 2, h / 2, paint)
        val radius = h / 2 - h / 8
        val cx = h / 2 + (w - h) * fraction
        paint.color = colors.evaluate(fraction, SUN, MOON) as Int
        canvas.drawCircle(cx, h / 2, radius, paint)
    }

    private companion object {
        val DAY_SKY = Color.parseColor("#87CEEB")
        val NIGHT_SKY = Color.parseColor("#1B2036")
        val SUN = Color.parseColor("#FFD54F")
        val MOON = Color.parseColor("#E0E0E0")
    }
}
