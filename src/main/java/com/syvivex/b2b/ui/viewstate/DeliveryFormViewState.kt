/*
 * Keeps the selected delivery id across a Bundle round trip, defaulting to 3 both initially and
 * when the bundle or key is missing.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle

class DeliveryFormViewState : ViewState {

    var selectedDeliveryId: Long = 3L

    override fun onRestoreState(bundle: Bundle?) {
        selectedDeliveryId = bundle?.getLong(KEY_DELIVERY, 3L) ?: 3L
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.let {
            bundle.putLong(KEY_DELIVERY, selectedDeliveryId)
        }
    }

    companion object {
        private const val KEY_DELIVERY = "KEY_DELIVERY"
    }

}
