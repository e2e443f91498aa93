/*
 * Updates the search screen's overlays on each scroll event. It shows a 1-based position counter,
 * reveals the count card and the scroll-to-top button once, and toggles the binding's showing
 * flags. prevPosition is shared with the caller so the last nonzero position is kept between
 * events.
 */
package com.syvivex.b2b.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class SearchScrollListener(
    private val manager: LinearLayoutManager,
    private val activity: SearchActivity,
    private val prevPosition: Ref.IntRef
) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        // The first fully visible index becomes 1-based, so index 9 shows 10; the -1 returned when
        // no item is fully visible becomes 0.
        var currentPosition = manager.findFirstCompletelyVisibleItemPosition() + 1
        activity.isCurrentLoad = true
        // Near the end the counter snaps to the total. With 50 items, position 47 leaves 3, which
        // is under 4, so 50 is shown.
        if (activity.itemCount - currentPosition < 4) {
            currentPosition = activity.itemCount
        }
        // Position 0 means no item is fully visible, so the last stored position is shown instead.
        if (currentPosition != 0) {
            prevPosition.element = currentPosition
            activity.binding.currentPositionText.text = "$currentPosition"
        } else {
            activity.binding.currentPositionText.text = "${prevPosition.element}"
        }
        // An empty list shows 0, overriding both branches above.
        if (activity.itemCount == 0) {
            activity.binding.currentPositionText.text = "0"
        }
        if (activity.isSubmitLoad && activity.isCurrentLoad && !activity.isCounterVisible) {
            activity.isCounterVisible = true
            activity.binding.countCard.visibility = View.VISIBLE
        }

        if (!activity.isFabVisible && currentPosition > 5) {
            activity.isFabVisible = true
            activity.binding.fab.visibility = View.VISIBLE
        }

        if (activity.binding.mIsShowing == false) {
            activity.binding.setIsShowing(true)
        }

        if (activity.binding.mIsShowingFab == true) {
            activity.binding.setIsShowingFab(false)
        }

        // When the previous vertical scroll value is within 1 of zero, the two flag changes made
        // above are reversed, unless isBlockChange holds back the hide.
        if (abs(oldY) <= 1) {
            if (activity.binding.mIsShowing == true && !activity.isBlockChange) {
                activity.binding.setIsShowing(false)
            }
            if (activity.binding.mIsShowingFab == false) {
                activity.binding.setIsShowingFab(true)
            }
        }
        // isBlockChange blocks only a single event.
        activity.isBlockChange = false
    }
}
