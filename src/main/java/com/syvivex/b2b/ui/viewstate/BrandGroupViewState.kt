/*
 * Saves and restores two pieces of brand-group screen state in a Bundle: whether only
 * client-available brands are shown, and the optional current page id.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle

class BrandGroupViewState : ViewState {

    var showClientAvailableBrands: Boolean = false
    var currentPageId: Int? = null

    override fun onRestoreState(savedInstanceState: Bundle?) {
        showClientAvailableBrands = savedInstanceState?.getBoolean(KEY_SHOW_AVAILABLE_BRANDS, false)
                ?: false
        // getInt cannot return null, so a separate flag tells a missing page id apart from page 0;
        // if the flag is absent, currentPageId stays unchanged.
        if (savedInstanceState?.getBoolean(KEY_IS_HAS_PAGE, false) == true) {
            currentPageId = savedInstanceState.getInt(KEY_CURRENT_PAGE)
        }
    }

    override fun onSaveState(outState: Bundle?) {
        outState?.putBoolean(KEY_SHOW_AVAILABLE_BRANDS, showClientAvailableBrands)
        outState?.putBoolean(KEY_IS_HAS_PAGE, currentPageId != null)
        currentPageId?.let { outState?.putInt(KEY_CURRENT_PAGE, it) }
    }

    companion object {
        private const val KEY_SHOW_AVAILABLE_BRANDS = "KEY_SHOW_AVAILABLE_BRANDS"
        private const val KEY_IS_HAS_PAGE = "KEY_IS_HAS_PAGE"
        private const val KEY_CURRENT_PAGE = "KEY_CURRENT_PAGE"
    }
}
