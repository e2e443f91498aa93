/*
 * View pager that catches IllegalArgumentException from the base touch handling and reports the
 * event as not handled instead of letting it propagate. Interception only prints the stack trace,
 * while touch events also log it through Timber.
 */
package com.syvivex.b2b.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

class ViewPagerFixed : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Returning false leaves the gesture with the child views.
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            e.printStackTrace()
            return false
        }
    }
}
