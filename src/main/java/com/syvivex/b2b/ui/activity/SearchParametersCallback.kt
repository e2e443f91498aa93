/*
 * Applies new search parameters. It raises the search-progress flag, redraws the adapter with the
 * parameters, merges them into the view model's state, runs the search again and returns the
 * screen to its start state.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.data.SearchParameters

class SearchParametersCallback(val activity: SearchActivity) :
    Function1<SearchParameters, Unit> {
    override fun invoke(parameters: SearchParameters) {
        activity.binding.mIsSearchProgress?.set(true)
        activity.adapter.searchParameters = parameters
        activity.adapter.notifyDataSetChanged()
        // keep the current query across the parameter update
        val oldQuery = activity.viewModel.state.searchParameters.query
        activity.viewModel.state.searchParameters.apply(parameters)
        activity.viewModel.state.searchParameters.query = oldQuery
        activity.viewModel.search()
        activity.toStartState()
    }
}
