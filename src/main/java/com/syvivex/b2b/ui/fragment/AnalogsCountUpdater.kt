package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.ui.adapter.AdditionalInfoAdapter

/** Updates analogsCount on the adapter after receiving the analogs list. */
internal class AnalogsCountUpdater(
    private val adapter: AdditionalInfoAdapter,
    private val fragment: ProductFragment
) : (List<Any>?) -> Unit {
    override fun invoke(collection: List<Any>?) {
        // Only the list's size is kept.
        adapter.analogsCount = collection?.size ?: 0
        adapter.notifyDataSetChanged()
        // Progress hides only after the count is on the adapter. A null progress field is skipped.
        fragment.binding.mIsAdditionalInfoProgress?.set(false)
    }
}
