/*
 * Binds cart entries in a drag-and-drop/swipe list, filling each row's data-binding variables and
 * the price, quantity and sum texts. The price shown depends on the bound user: wholesale prices
 * in the first policy's currency when userPurchasePriceVisible is true, retail prices in UAH
 * otherwise. Row taps, long taps and an options popup are forwarded to the listener properties set
 * by the owner. onLastItemBind fires when the final row is bound.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.CartProduct
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.findCorrectPolicy
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.formatWholesalePrice
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.prices.wholesalePrice

import com.syvivex.b2b.prices.retailPrice

import ua.com.evnotia.databinding.ItemCartBinding
import ua.com.evnotia.demo.R

class CartProductAdapter(
    val urls: ProjectUrls,
    val exchangeRate: ExchangeRate,
) : DragDropSwipeAdapter<ExtendedCartProduct, DragDropSwipeAdapter.ViewHolder>() {
    var onItemClickListener: ((product: CartProduct) -> Unit)? = null
    var onItemLongClickListener: ((product: CartProduct) -> Unit)? = null
    /**
     * Receives the product ref and its index in mutableDataSet.
     */
    var onItemRemoveListener: ((Pair<String, Int>) -> Unit)? = null
    var onLastItemBind: (() -> Unit)? = null
    /**
     * Read on each bind, so a change appears only on rows bound afterwards.
     */
    var _user: UserAccount? = null

    class Holder(val binding: ItemCartBinding) : ViewHolder(binding.root)

    override fun getViewHolder(itemView: View): ViewHolder {
        /**
         * The item view must already carry a data binding; if getBinding returns null, the !!
         * throws.
         */
        return Holder(DataBindingUtil.getBinding(itemView)!!)
    }

    override fun onBindViewHolder(item: ExtendedCartProduct, viewHolder: ViewHolder, position: Int) {

        with((viewHolder as Holder).binding) {
            account = _user
            imageRootPath = urls._productImageRoot
            product = item.product()
            hasProductPolicies = item.policies.isNotEmpty()
            isSale = item.findCorrectPolicy()?.isSale ?: false
            complementaryInfo = item.findCorrectPolicy()?.complimentaryPolicy?.info
            isComposition = item.product().type == Product.ViewType.COMPOSITION.value
            isDefective = item.isDefective()
            isBlocked = item.isBlocked
            // Applies the binding variables at once, so a recycled row does not briefly show the
            // previous item.
            executePendingBindings()

            root.setOnClickListener {
                onItemClickListener?.invoke(item.product())
            }

            root.setOnLongClickListener {
                onItemLongClickListener?.invoke(item.product())
                true
            }

            val currency: Currency
            val price: String
            val priceUAH: String

            // The account read here is the _user just assigned to the binding; a null user falls
            // into the retail branch.
            if (account?.userPurchasePriceVisible == true) {
                // Uses the first policy's currency, falling back to UAH when the product has no
                // policies.
                currency = item.policies.firstOrNull()?.currency ?: Currency.UAH
                // The true-flag result feeds the row's sum text, and the false-flag result feeds
                // the unit price text.
                priceUAH = item.wholesalePrice(exchangeRate, true).formatWholesalePriceUAH(false)
                price = item.wholesalePrice(exchangeRate, false).formatWholesalePrice()
            } else {
                currency = Currency.UAH
                priceUAH = item.retailPrice(exchangeRate, true).formatRetailPrice(false)
                price = item.retailPrice(exchangeRate, false).formatRetailPrice(false)
            }

            textPrice.text = "$price ${currency.currencyName}"
            // Quantity goes through asRoundedString and is followed by the product's basic unit
            // name.
            textQuantity.text = "${item.product().quantity.toDouble().asRoundedString()} ${item.product().basicUnitName}"
            textSum.text = priceUAH

            textViewOptions.setOnClickListener {
                val popup = PopupMenu(it.context, it)
                popup.menuInflater.inflate(R.menu.add_to_cart, popup.menu)
                // The shared add_to_cart menu is reused without its add-to-showcase entry.
                popup.menu.removeItem(R.id.action_add_to_show_case)
                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_open_product -> {
                            // Opening the product uses the same callback as a long tap, while
                            // opening the quantity uses the tap callback.
                            onItemLongClickListener?.invoke(item.product())
                            true
                        }

                        R.id.action_remove -> {
                            // indexOf gives -1 when the item is no longer in mutableDataSet.
                            onItemRemoveListener?.invoke(item.product().ref to mutableDataSet.indexOf(item))
                            true
                        }

                        R.id.action_open_quantity -> {
                            onItemClickListener?.invoke(item.product())
                            true
                        }

                        else -> false
                    }
                }
                popup.show()
            }

            // With five items, this fires when position 4 is bound.
            if (position == itemCount - 1 || itemCount == 0) {
                onLastItemBind?.invoke()
            }
        }
    }

    override fun getViewToTouchToStartDraggingItem(
        item: ExtendedCartProduct,
        viewHolder: ViewHolder,
        position: Int
    ): View? {
        // No separate drag handle view is supplied.
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return Holder(parent.bindWith(R.layout.item_cart))
    }

}
