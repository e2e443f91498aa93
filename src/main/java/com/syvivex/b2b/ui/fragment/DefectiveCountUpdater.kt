/*
 * Stores a received defective count on the additional-info adapter and redraws the whole list so
 * the new count appears.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.ui.adapter.AdditionalInfoAdapter

/** Updates _defectiveCount on the adapter. */
internal class DefectiveCountUpdater(
    private val adapter: AdditionalInfoAdapter
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        adapter._defectiveCount = value
        adapter.notifyDataSetChanged()
    }
}
