/*
 * Declares a host that exposes a nullable SimpleSearchView.
 */
package com.syvivex.b2b.ui

import com.ferfalk.simplesearchview.SimpleSearchView

interface ToolbarHost {
    val searchView: SimpleSearchView?
}
