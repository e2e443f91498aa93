/*
 * Runnable that smooth-scrolls a NestedScrollView so a RecyclerView child sits at its top, less an
 * optional dp offset. It reads laid-out positions, so it must run after layout.
 */
package com.syvivex.b2b.extensions

import android.util.TypedValue
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val offsetDp: Int?,
    private val nestedScrollView: NestedScrollView
) :
        Runnable {
    override fun run() {
        // position is used as a child index. getChildAt returns null beyond childCount, and this
        // line then throws.
        val scrollTopTo: Float =
            recyclerView.y + recyclerView.getChildAt(position).y - (offsetDp?.let {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.toFloat(), recyclerView.context.resources.displayMetrics
                )
            }?.toInt() ?: 0)
        val scrollDistance: Float = scrollTopTo - nestedScrollView.scrollY
        // This is how far the scroll would run past the list's bottom edge. When it is positive,
        // it shortens only the distance used for timing.
        val nestedScrollViewBottom: Float =
            scrollDistance - (recyclerView.bottom - nestedScrollView.scrollY - nestedScrollView.height)
        val correctScrollTopTo: Float =
            when (nestedScrollViewBottom > 0) {
                true -> scrollDistance - nestedScrollViewBottom
                false -> scrollDistance
            }
        // scroll duration grows with the distance, kept between 150 and 1200 ms
        val velocity: Float = 1200f / (nestedScrollView.height.toFloat() / correctScrollTopTo)
        nestedScrollView.smoothScrollTo(
            0,
            scrollTopTo.toInt(),
            when {
                // Example: with a height of 1000 px, a distance of 500 gives 600 ms, and a
                // distance of 100 gives 120, raised to 150. A zero or upward distance also gives
                // 150.
                velocity < 150 -> 150
                velocity > 1200 -> 1200
                else -> velocity.toInt()
            }
        )
    }
}
