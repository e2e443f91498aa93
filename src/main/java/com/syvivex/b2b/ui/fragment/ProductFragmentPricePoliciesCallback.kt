/*
 * Works as a function callback that receives a product's price policies and fills the product
 * screen with them. It loads the policies into the fragment's price-policy adapter, together with
 * the currency, brand, markup and wholesale-rate flag, and redraws it. It then takes the first
 * policy with packCount 0 as the base and fills the sale percentages, sale flags, complementary
 * info and retail prices in the binding and view-model state. Finally it clears the price-policy
 * progress flag. With no such policy, only the adapter is updated and the progress flag is left as
 * it was.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View
import androidx.core.view.isVisible
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.getDifference
import com.syvivex.b2b.prices.getRetailSalePercent
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesalePriceUAH
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Обрабатываем цены
 */
@Suppress("HardCodedStringLiteral")
class ProductFragmentPricePoliciesCallback(
    private val brand: Brand,
    private val product: Product,
    private val fragment: ProductFragment
) : (List<PricePolicy>) -> Unit {
    override fun invoke(pricePolicies: List<PricePolicy>) {
        fragment.productPricePolicyAdapter.run {
            productCurrency = product.currency
            this.brand = this@ProductFragmentPricePoliciesCallback.brand
            // Clearing before addAll replaces the list instead of appending, so repeated callbacks
            // do not duplicate rows. notifyDataSetChanged then redraws every row.
            this.pricePolicies.clear()
            this.pricePolicies.addAll(pricePolicies)
            bnMarkupPercent = this@ProductFragmentPricePoliciesCallback.brand.bnMarkupPercent
            isIgnoreWholesaleRate = product.isIgnoreWholesaleRate
            notifyDataSetChanged()
        }
        // разбираем первую политику с packCount == 0
        pricePolicies.find { it.packCount == 0 }?.apply {
            fragment.productViewModel.state.complementaryInfo.set(complimentaryPolicy?.info)
            val isSale = isSale
            // опт распродажа
            run {
                // The two calls differ only in the last flag. Their getDifference result is shown
                // as the wholesale sale percent.
                val wholesalePriceSellCurrent = wholesalePrice(
                    this, true, this.retailPriceCurrency, fragment.productViewModel.exchangeRate, false
                )
                val wholesalePriceSellOld = wholesalePrice(
                    this, true, this.retailPriceCurrency, fragment.productViewModel.exchangeRate, true
                )
                val wholesaleSalePercent = wholesalePriceSellCurrent.getDifference(wholesalePriceSellOld, false)
                // розница распродажа
                val retailPricePercent = getRetailSalePercent(fragment.productViewModel.exchangeRate, brand)
                // The percents are rendered as plain BigDecimal strings with a % suffix, so their
                // scale sets the decimals shown; for example, 15.50 becomes 15.50%.
                val wholesale = "${wholesaleSalePercent}%"
                val retail = "${retailPricePercent}%"
                fragment.binding.valueSaleWholesale.text = wholesale
                fragment.binding.valueSaleRetail.text = retail

                // A zero and a negative percent both count as no sale.
                fragment.productViewModel.state.isZeroWholesaleSale.set(wholesaleSalePercent <= BigDecimal.ZERO)
                fragment.productViewModel.state.isZeroRetailSale.set(retailPricePercent <= BigDecimal.ZERO)

                fragment.productViewModel.state.isSaleProduct.set(isSale)

                if (isDefective) {
                    val productCurrency = product.currency
                    val purchasePriceSellCurrent = wholesalePriceUAH(
                        productCurrency,
                        brand.wholesaleRates,
                        brand.policyDiscountEnabled,
                        false,
                        fragment.productViewModel.exchangeRate,
                        isOld = true,
                    )

                    val purchasePriceSellOld = wholesalePriceUAH(
                        productCurrency,
                        brand.wholesaleRates,
                        brand.policyDiscountEnabled,
                        false,
                        fragment.productViewModel.exchangeRate,
                        isOld = false,
                    )

                    val purchaseSaleDiff = purchasePriceSellCurrent.subtract(purchasePriceSellOld)

                    val purchasePriceString =
                        purchaseSaleDiff.setScale(0, RoundingMode.UP).toString() + " " + Currency.UAH.currencyName
                }
            }
            // These two calls differ only in the final flag. The results go to textPrice.setText
            // as its first and second value.
            val retailPriceWithoutDiscount = product.retailPriceUAH(
                brand,
                this,
                fragment.productViewModel.exchangeRate,
                null,
                true
            )

            val retailPrice = product.retailPriceUAH(
                brand,
                this,
                fragment.productViewModel.exchangeRate,
                null,
                false
            )

            // This uses the same inputs as retailPricePercent above, so it gives the same value.
            val retailSalePercent = getRetailSalePercent(fragment.productViewModel.exchangeRate, brand)
            fragment.binding.textPrice.setText(
                retailPrice.formatRetailPrice(false),
                retailPriceWithoutDiscount.formatRetailPrice(false)
            )
            // The old-price row is hidden only when all three hold: the undiscounted price is
            // zero, the retail sale percent is zero and the policy is marked as a sale. invalidate
            // then forces the view to redraw.
            if (retailPriceWithoutDiscount.isZero()
                && retailSalePercent.isZero()
                && isSale
            ) {
                fragment.binding.textPrice.binding.parentOldPrice.visibility = View.GONE
                fragment.binding.textPrice.invalidate()
            }
            // The sale label's visibility follows the policy's clientOnly flag.
            fragment.binding.textSale.isVisible = clientOnly
            fragment.binding.mIsPricePolicyProgress?.set(false)
        }
    }
}
