/*
 * Renders a cart as one RecyclerView whose _items list mixes delivery headers with product form
 * rows. HeaderItem extends DeliveryProductWithPolicies so that both kinds fit in that list;
 * getItemViewType tells them apart, and onCreateViewHolder inflates the matching layout. The
 * adapter-wide hasMultipleDeliveries flag, userAccount and warehouses are copied into a product
 * row only when it is bound, so changes show only after the caller notifies the adapter. In both
 * kinds of row, delivery id 3 selects the NOVA_POSHTA accent colour and every other id selects
 * DEFAULT.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.DeliveryProductWithPolicies
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.ui.view.forms.FormHighlightType
import com.syvivex.b2b.ui.viewstate.CartViewState
import ua.com.evnotia.databinding.ItemDeliveryFormBinding
import ua.com.evnotia.databinding.ItemDeliveryFormHeaderBinding
import ua.com.evnotia.demo.R

class DeliveryFormAdapter(
    val exchangeRate: ExchangeRate,
    private val urls: ProjectUrls,
    private val warehouses: Warehouses
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Holder(
        val binding: ItemDeliveryFormBinding,
        urls: ProjectUrls
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets up the observables and the image root once per holder, because onBindViewHolder
         * updates them through safe calls that would do nothing on null.
         */
        init {

            binding.run {

                quantity = ObservableDouble()
                hasMultipleDeliveries = ObservableBoolean()
                imageRootPath = urls.productImageRoot
                selectedWarehouses = ObservableArrayList()
            }
        }
    }

    class HeaderHolder(val binding: ItemDeliveryFormHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Header row that sits in _items ahead of a group's products; its state may be null.
     */
    class HeaderItem(
        val deliveryName: String,
        val deliveryId: Long,
        val state: CartViewState?
    ) : DeliveryProductWithPolicies()

    val _items = ArrayList<DeliveryProductWithPolicies>()
    val _deliveries = LinkedHashMap<Long, Delivery>()
    var hasMultipleDeliveries: Boolean = false

    var userAccount: UserAccount? = null

    override fun getItemCount(): Int = _items.size

    // 0 - delivery header, 1 - product form
    override fun getItemViewType(position: Int): Int {

        // Any element that is not a HeaderItem is treated as a product form and must carry a
        // product.
        return if (_items[position] is HeaderItem) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == 0) HeaderHolder(
            parent.bindWith(R.layout.item_delivery_form_header) as ItemDeliveryFormHeaderBinding
        )
        else Holder(
            parent.bindWith(R.layout.item_delivery_form) as ItemDeliveryFormBinding,
            urls
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = _items[position]

        if (holder is Holder) {

            holder.binding.run {

                product = item.product
                warehouses = this@DeliveryFormAdapter.warehouses
                account = userAccount
                mQuantity?.set(item.product.quantity.toDouble())
                // Here the colour resource becomes the view background directly, while the header
                // resolves it through ContextCompat.getColor for the card.
                viewHighlight.setBackgroundResource(
                    if (item.product.deliveryId == 3L) FormHighlightType.NOVA_POSHTA.accentColorRes
                    else FormHighlightType.DEFAULT.accentColorRes
                )
                mHasMultipleDeliveries?.set(this@DeliveryFormAdapter.hasMultipleDeliveries)
            }

        } else {

            (holder as HeaderHolder).binding.run {

                // The cast holds because view type 0 is given only to HeaderItem positions, so
                // only those reach HeaderHolder.
                val headerItem = item as HeaderItem

                deliveryName = headerItem.deliveryName
                state = headerItem.state

                val color =
                    if (headerItem.deliveryId == 3L) FormHighlightType.NOVA_POSHTA.accentColorRes
                    else FormHighlightType.DEFAULT.accentColorRes
                cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, color))
            }
        }
    }
}
