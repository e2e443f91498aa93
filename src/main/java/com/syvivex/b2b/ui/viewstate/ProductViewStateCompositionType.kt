/*
 * Implements ProductViewState for composition products and reports isCompositionProduct as true.
 * All bindable fields start empty, and only productRef is written to and read from the Bundle
 * under KEY_PRODUCT_REF.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.UserAccount

class ProductViewStateCompositionType : ProductViewState {

    /**
     * An empty string means no product reference has been set or restored.
     */
    override var productRef: String =  ""
    override val product = ObservableField<Product>()
    override val cartQuantity = ObservableDouble()
    override val isFavorite = ObservableBoolean()
    override val brand = ObservableField<Brand>()
    override val productGroup = ObservableField<ProductGroup>()
    override val account = ObservableField<UserAccount>()
    override val oddments = ObservableField<Oddments>()
    override val complementaryInfo = ObservableField<String>()
    override val isSaleProduct = ObservableField<Boolean>()
    override val isZeroRetailSale = ObservableField<Boolean>()
    override val isZeroWholesaleSale = ObservableField<Boolean>()
    override val currency = ObservableField<Currency>()

    override fun onRestoreState(bundle: Bundle?) {
        // A missing bundle or key gives an empty reference rather than null.
        productRef = bundle?.getString(KEY_PRODUCT_REF, "") ?: ""
    }

    override fun onSaveState(bundle: Bundle?) {
        // A null bundle skips saving without error.
        bundle?.putString(KEY_PRODUCT_REF, productRef)
    }

    override val isCompositionProduct: Boolean = true

    companion object {
        /**
         * Public and equal to the key in ProductViewStateProductType, so a bundle saved by one
         * type restores productRef in the other.
         */
        const val KEY_PRODUCT_REF = "KEY_PRODUCT_REF"
    }
}
