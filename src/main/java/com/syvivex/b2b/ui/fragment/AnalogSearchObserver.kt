package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.AdditionalInfoAdapter

/**
 * Searches analogs for the given references using the account's role
 * (CLIENT when there is none) and routes the result through [AnalogsCountUpdater].
 */
internal class AnalogSearchObserver(
    private val fragment: ProductFragment,
    private val analogsRefList: List<String>,
    private val adapter: AdditionalInfoAdapter
) : (UserAccount?) -> Unit {
    override fun invoke(account: UserAccount?) {
        // With no account, the search runs with the CLIENT role.
        val data = fragment.searchViewModel.searchRepository.searchAnalogs(
            analogsRefList,
            account?.role ?: UserRole.CLIENT
        )
        // Observed with the view lifecycle owner, so the update follows the view's lifetime rather
        // than the fragment's.
        data.singleObserve(fragment.viewLifecycleOwner, AnalogsCountUpdater(adapter, fragment))
    }
}
