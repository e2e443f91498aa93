/*
 * Search-view text listener that passes each edited query to block, and null when the query is
 * cleared.
 */
package com.syvivex.b2b.extensions

import com.ferfalk.simplesearchview.SimpleOnQueryTextListener

class QueryChangeListener(private val block: (String?) -> Unit) : SimpleOnQueryTextListener() {
    override fun onQueryTextChange(query: String?) = true.also { block.invoke(query) }

    override fun onQueryTextCleared() = true.also { block.invoke(null) }
}
