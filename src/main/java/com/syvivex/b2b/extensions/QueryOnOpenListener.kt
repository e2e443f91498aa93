/*
 * Search-view open/close listener that replaces the query text with openBlock's result when the
 * view is shown and with closeBlock's result when it closes, without submitting either.
 */
package com.syvivex.b2b.extensions

import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.SimpleSearchViewListener

class QueryOnOpenListener(
    private val searchView: SimpleSearchView,
    private val openBlock: () -> String?,
    private val closeBlock: () -> String?
) : SimpleSearchViewListener() {
    override fun onSearchViewClosed() {
        searchView.setQuery(closeBlock.invoke(), false)
    }

    override fun onSearchViewShown() {
        searchView.setQuery(openBlock.invoke(), false)
    }
}
