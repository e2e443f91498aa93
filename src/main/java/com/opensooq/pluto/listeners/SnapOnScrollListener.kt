/*
 * Scroll listener that, after every scroll step, asks the SnapHelper which child is snapped. It
 * reports that child's adapter position to the listener only when it differs from the last one
 * reported.
 */
package com.opensooq.pluto.listeners

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener internal constructor(private var mSnapHelper: SnapHelper,
                                                var mOnSnapPositionChangeListener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        val snapView: View? = layoutManager?.let { mSnapHelper.findSnapView(it) }
        val snapPosition =
            if (layoutManager != null && snapView != null) layoutManager.getPosition(snapView)
            else RecyclerView.NO_POSITION
        // Invalid positions are ignored and repeats are suppressed, so the callback fires once per
        // new snapped position.
        val snapPositionChanged =
            this.snapPosition != snapPosition && snapPosition != RecyclerView.NO_POSITION
        if (snapPositionChanged) {
            mOnSnapPositionChangeListener.onSnapPositionChange(snapPosition)
            this.snapPosition = snapPosition
        }
    }
}
