/*
 * On click, jumps the results list back to its first item and returns the activity to its start
 * state.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

internal class SearchScrollToTopListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.binding.recyclerView.scrollToPosition(0) // вернуть все в начало
        activity.toStartState()
    }
}
