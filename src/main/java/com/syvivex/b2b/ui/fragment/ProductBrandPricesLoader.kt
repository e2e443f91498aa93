/*
 * Runs once a product's brand has been fetched: stores the brand in the fragment's view model
 * state, then fills in the price UI. Single and defective products take a price-policy path
 * handled by ProductFragmentPricePoliciesCallback. Other products fetch the account, search the
 * composition with its role, and push the composition's wholesale, Bn and retail prices into
 * compositionPricePolicyAdapter and into the sale-percent and price views. The calls are nested,
 * so each step starts only after the one before it has delivered its result on the view lifecycle
 * owner.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.getRetailSalePercent
import com.syvivex.b2b.prices.getWholesaleSalePercent
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesalePriceUAH
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import com.syvivex.b2b.prices.wholesaleBnPriceUAH

/**
 * The lambda class, which stores the received brand and loads the wholesale
 * and retail product prices.
 */
internal class ProductBrandPricesLoader(
    private val outerFragment: ProductFragment,
    private val productItem: Product
) : Lambda<Unit>(1), Function1<Brand?, Unit> {
  /**
   * A null brand returns at once, leaving the view model state, the adapter and the progress flag
   * untouched.
   */
  override fun invoke(brand: Brand?) {
    brand
        ?.also {
          val fragment = outerFragment
          val product = productItem

          fragment.apply {
            /**
             * Set the property of the brand in the view model.
             */
            productViewModel.state.brand.set(it)

            /**
             * Single and defective products have no composition, so their
             * price policies are requested directly.
             */
            if (product.isSingleProduct || product.isDefective) {
              productViewModel
                  .getProductPricePolicies(product.ref)
                  .singleObserve(
                      viewLifecycleOwner,
                      { policies -> ProductFragmentPricePoliciesCallback(it, product, fragment)(policies.orEmpty()) }
                  )
            } else {
              val account = fragment.accountViewModel
                  .getAccount()

              /**
               * The composition is searched with the role of the current
               * account, falling back to a client.
               */
              account.singleObserve(viewLifecycleOwner) { acc ->
                searchViewModel.searchCompositionLiveData(
                    product.ref,
                    acc?.role
                        ?: UserRole.CLIENT
                )
                    .singleObserveNullable(fragment.viewLifecycleOwner) { composition ->
                      compositionPricePolicyAdapter.apply {
                        // With no composition the adapter keeps its previous prices and is not
                        // redrawn. Each price is computed twice: with false for the current value
                        // and with true for the old value.
                        composition?.let {
                          wholesalePrice = it.wholesalePrice(exchangeRate, false)
                          wholesaleOldPrice = it.wholesalePrice(exchangeRate, true)
                          wholesalePriceUAH = it.wholesalePriceUAH(exchangeRate, false)
                          wholesaleOldPriceUAH = it.wholesalePriceUAH(exchangeRate, true)
                          bnPriceUAH = it.wholesaleBnPriceUAH(exchangeRate, false)
                          bnOldPriceUAH = it.wholesaleBnPriceUAH(exchangeRate, true)
                          retailPriceUAH = it.retailPriceUAH(exchangeRate, false)
                          retailOldPriceUAH = it.retailPriceUAH(exchangeRate, true)
                          productCurrency = it.currency
                          notifyDataSetChanged()
                        }
                      }

                      // Comparing to true turns a missing composition into "not on sale".
                      val isHasPercent =
                        composition
                            ?.let { it.isSale } == true

                      // Both percents fall back to zero when there is no composition, so the
                      // labels then read "0%" and both zero-sale flags are set.
                      val wholesalePct =
                        composition
                            ?.let { it.getWholesaleSalePercent(false) }
                            ?: BigDecimal.ZERO

                      val retailPct =
                        composition
                            ?.let { it.getRetailSalePercent(productViewModel.exchangeRate, false) }
                            ?: BigDecimal.ZERO

                      binding.valueSaleWholesale.text =
                        """${wholesalePct}%"""

                      binding.valueSaleRetail.text =
                        """${retailPct}%"""

                      // Using <= rather than == also treats a negative percent as no sale.
                      productViewModel.state.isZeroWholesaleSale
                          .set(wholesalePct <= BigDecimal.ZERO)
                      productViewModel.state.isZeroRetailSale
                          .set(retailPct <= BigDecimal.ZERO)
                      productViewModel.state.isSaleProduct
                          .set(isHasPercent)

                      val oldRetail =
                        composition
                            ?.let {
                              it.retailPriceUAH(
                                  productViewModel.exchangeRate, true
                              )
                            }
                            ?: BigDecimal.ZERO

                      // Both prices fall back to zero when there is no composition, and that value
                      // is still formatted and shown.
                      val currentRetail =
                        composition
                            ?.let {
                              it.retailPriceUAH(
                                  productViewModel.exchangeRate, false
                              )
                            }
                            ?: BigDecimal.ZERO

                      val markup =
                        composition
                            ?.let { it.getRetailSalePercent(productViewModel.exchangeRate, false) }
                            ?: BigDecimal.ZERO

                      binding.textPrice
                          .setText(
                              currentRetail.formatRetailPrice(false),
                              oldRetail.formatRetailPrice(false)
                          )

                      // The old-price block is hidden only when the old price is zero, the retail
                      // sale percent is zero and the composition is still marked on sale. For
                      // example, an old price of 0 with a 0% markup and isSale true hides it. In
                      // every other case its visibility is left as it was, not set back to
                      // visible.
                      if (oldRetail.isZero()) {
                        if (markup.isZero() && composition?.isSale == true) {
                          binding.textPrice
                              .binding
                              .parentOldPrice.visibility = View.GONE

                          binding.textPrice
                              .invalidate()
                        }
                      }

                      // The binding's flag may be null, in which case it is skipped. Otherwise
                      // loading ends here even when no composition was found.
                      binding.isPricePolicyProgress
                          ?.set(false)
                    }
              }
            }
          }
        }
  }
}
