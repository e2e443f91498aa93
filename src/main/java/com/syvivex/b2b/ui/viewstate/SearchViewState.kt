package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import com.syvivex.b2b.data.SearchParameters

/**
 * Holds the parameters of the search screen; they are kept across a recreated screen.
 */
class SearchViewState : ViewState {

    val searchParameters = SearchParameters()

    override fun onRestoreState(bundle: Bundle?) {
        bundle?.getParcelable<SearchParameters>(KEY_SEARCH_PARAMETERS)?.let { searchParameters.apply(it) }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.putParcelable(KEY_SEARCH_PARAMETERS, searchParameters)
    }

    companion object {
        private const val KEY_SEARCH_PARAMETERS = "KEY_SEARCH_PARAMETERS"
    }
}
