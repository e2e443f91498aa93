/*
 * Treats any message as a request to run the view model's search, then gives the current query to
 * the adapter and redraws the list before hiding the user-search panel.
 */
package com.syvivex.b2b.ui.activity

import android.os.Handler
import android.os.Message
import android.view.View

internal class SearchMessageHandler(val activity: SearchActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        activity.viewModel.search()
        activity.adapter.searchQuery = activity.viewModel.state.searchParameters.query
        activity.adapter.notifyDataSetChanged()
        // An exception while hiding the panel is swallowed, so the message is still reported as
        // handled.
        try {
            activity.binding.userSearch.visibility = View.GONE
        } catch (ex: Exception) {
        }
        return true
    }
}
