/*
 * Casts an untyped callback value to a nullable BlockedBrand, calls the activity's hideKeyboard,
 * then toasts the description when present.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.data.model.BlockedBrand
import com.syvivex.b2b.extensions.makeCustomToast

internal class BlockedBrandToastHandler(private val activity: SearchActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as BlockedBrand?
        activity.hideKeyboard()
        it?.description?.let { activity.makeCustomToast(it) }
    }
}
