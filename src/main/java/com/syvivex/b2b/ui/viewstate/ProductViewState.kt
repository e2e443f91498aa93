package com.syvivex.b2b.ui.viewstate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.UserAccount

/**
 * Defines the bindable fields shared by the product screen, so either implementation can be bound
 * the same way. The two implementations differ only in isCompositionProduct. Both save just
 * productRef, so every other field starts empty after a restore.
 */
interface ProductViewState : ViewState {
    val brand: ObservableField<Brand>
    val oddments: ObservableField<Oddments>
    val complementaryInfo: ObservableField<String>
    val isSaleProduct: ObservableField<Boolean>
    val isZeroRetailSale: ObservableField<Boolean>
    val isZeroWholesaleSale: ObservableField<Boolean>
    val currency: ObservableField<Currency>
    val account: ObservableField<UserAccount>
    val cartQuantity: ObservableDouble
    val isFavorite: ObservableBoolean
    val product: ObservableField<Product>
    val productGroup: ObservableField<ProductGroup>
    /**
     * Fixed per implementation: true for ProductViewStateCompositionType and false for
     * ProductViewStateProductType.
     */
    val isCompositionProduct: Boolean
    /**
     * The only value the implementations save and restore.
     */
    var productRef: String
}
