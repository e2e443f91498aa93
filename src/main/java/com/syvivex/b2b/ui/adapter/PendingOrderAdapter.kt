/*
 * Shows pending orders in a drag-and-swipe list that starts empty. Each bound item is cast to
 * PendingOrder, its products are counted across all body data entries, and its status picks both a
 * label string and a text colour. Taps on the row and on the retry and put-to-cart buttons go to
 * nullable callbacks set by the owner, and nothing happens while a callback is unset.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.syvivex.b2b.data.model.PendingObject
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.setTextColorRes

import ua.com.evnotia.databinding.ItemPendingOrderBinding
import ua.com.evnotia.demo.R

class PendingOrderAdapter : DragDropSwipeAdapter<PendingObject, PendingOrderAdapter.Holder>(
    emptyList()
) {

    /**
     * Receives the order id when the whole row is tapped.
     */
    var onClickListener: ((Long) -> Unit)? = null

    var onResendClickListener: ((Long) -> Unit)? = null
    var onPutToCartClickListener: ((PendingObject) -> Unit)? = null

    override fun getViewHolder(itemView: View): Holder {
        // Holders come from here or from onCreateViewHolder; the !! and the cast throw if the view
        // carries no ItemPendingOrderBinding.
        return Holder(DataBindingUtil.bind<ViewDataBinding>(itemView)!! as ItemPendingOrderBinding)
    }

    override fun onBindViewHolder(item: PendingObject, viewHolder: Holder, position: Int) {
        // Throws ClassCastException for any PendingObject that is not a PendingOrder.
        val order = item as PendingOrder
        val binding = viewHolder.binding

        binding.process = order
        binding.name = order.deliveryName

        // Sums product counts over all data entries, so entries with 3 and 2 products give 5, and
        // an empty data list gives 0.
        val quantity = order.body.data
            .map { it.products.size }
            .sum()

        binding.quantity = quantity

        // This when has no else branch, so it must cover every PendingStatus value; adding a
        // status means updating this mapping and the colour one below.
        val descriptionResId = when (order.status) {
            PendingStatus.PENDING -> R.string.label_pending_pending
            PendingStatus.SUCCESS -> R.string.label_pending_done
            PendingStatus.FAILED -> R.string.label_delivery_error
            PendingStatus.IN_PROGRESS -> R.string.label_pending_in_progress
        }

        val descriptionColorResId = when (order.status) {
            PendingStatus.PENDING -> R.color.plan_fact_none
            PendingStatus.SUCCESS -> R.color.accent
            PendingStatus.FAILED -> R.color.text_error
            PendingStatus.IN_PROGRESS -> R.color.top
        }

        binding.labelDeliveryInProgress.text =
            binding.labelDeliveryInProgress.context.getString(descriptionResId)
        binding.labelDeliveryInProgress.setTextColorRes(descriptionColorResId)

        // Listeners are set again on each bind, so a recycled row reports the id of the item it
        // now shows.
        binding.root.setOnClickListener { onClickListener?.invoke(item.id) }

        binding.buttonRetry.setOnClickListener { onResendClickListener?.invoke(item.id) }
        binding.buttonPutToCart.setOnClickListener {
            onPutToCartClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(parent.bindWith(R.layout.item_pending_order))

    class Holder(val binding: ItemPendingOrderBinding) :
        DragDropSwipeAdapter.ViewHolder(binding.root)

    /**
     * Returns null, so no separate handle view is supplied for starting a drag.
     */
    override fun getViewToTouchToStartDraggingItem(
        item: PendingObject,
        viewHolder: Holder,
        position: Int
    ): View? = null

}
