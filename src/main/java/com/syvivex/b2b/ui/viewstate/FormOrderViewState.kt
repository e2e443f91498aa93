/*
 * Extends the cart state with order-form data: the chosen delivery id, a highlight type that
 * follows it, and the total weight, volume and crate flag of the cart items. setItems recomputes
 * the totals each time it is called. The crate flag also depends on deliveryId, so deliveryId has
 * to be set before items arrive for that flag to match it.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.ui.view.forms.FormHighlightType
import java.math.BigDecimal

class FormOrderViewState(exchangeRate: ExchangeRate) : CartViewState(exchangeRate) {

    var formHighlightType = ObservableField<FormHighlightType>()

    /**
     * Id 3 selects the NOVA_POSHTA highlight on restore and allows the crate flag; any other value
     * gives DEFAULT and false.
     */
    var deliveryId: Long = 0L

    var itemsWeight = ObservableDouble()
    var itemsVolume = ObservableDouble()
    var hasItemsWithCrate = ObservableBoolean()

    init {
        formHighlightType.set(FormHighlightType.DEFAULT)
    }

    override fun onRestoreState(bundle: Bundle?) {
        bundle?.let {
            deliveryId = bundle.getLong(KEY_DELIVERY_ID, 0L)
            // Only deliveryId is saved, so the highlight is derived again here rather than
            // restored.
            formHighlightType.set(if (deliveryId == 3L) FormHighlightType.NOVA_POSHTA else FormHighlightType.DEFAULT)
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.putLong(KEY_DELIVERY_ID, deliveryId)
    }

    override fun setItems(items: List<ExtendedCartProduct>) {
        super.setItems(items)

        // Sums are kept in BigDecimal and turned into Double only at the end; for example, items
        // of weight 0.5 × 4 and 1.25 × 2 give 4.5.
        var itemsWeight = BigDecimal.ZERO
        var itemsVolume = BigDecimal.ZERO
        var hasItemsWithCrat = false

        items.forEach {
            itemsWeight = itemsWeight.add(it.product().weight.multiply(it.product().quantity))
            itemsVolume = itemsVolume.add(it.product().volume.multiply(it.product().quantity))
            if (it.product().grate) {
                hasItemsWithCrat = true
            }
        }
        this.itemsWeight.set(itemsWeight.toDouble())
        this.itemsVolume.set(itemsVolume.toDouble())
        // Crated items raise the flag only when deliveryId is 3; for any other delivery it stays
        // false.
        this.hasItemsWithCrate.set(hasItemsWithCrat && deliveryId == 3L)
    }

    companion object {
        private const val KEY_DELIVERY_ID = "KEY_DELIVERY_ID"
    }
}
