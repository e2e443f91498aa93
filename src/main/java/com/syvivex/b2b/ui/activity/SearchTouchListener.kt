/*
 * Records vertical touch positions in shared float refs and hides the user-search panel when a
 * gesture ends above the point where it began.
 */
package com.syvivex.b2b.ui.activity

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class SearchTouchListener(
    private val startY: Ref.FloatRef,
    private val endY: Ref.FloatRef,
    private val activity: SearchActivity
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startY.element = event.y
            MotionEvent.ACTION_UP -> {
                endY.element = event.y
                // A negative difference means the finger moved up. For example, a press at y 300
                // and a release at 120 gives -180.
                if (endY.element - startY.element < 0) {
                    // move up
                    activity.binding.userSearch.visibility = View.GONE
                }
            }
            else -> return false
        }
        return true
    }
}
