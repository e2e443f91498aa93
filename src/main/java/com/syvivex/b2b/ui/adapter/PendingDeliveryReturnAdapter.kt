/*
 * Lists pending delivery returns in a drag-and-swipe list. Each row binds the return object, a
 * numbered title and the number of product lines. A tap on the row and a tap on the retry button
 * each pass the return's id to their own listener.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingObject
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemDeliveryReturnBinding
import ua.com.evnotia.demo.R

class PendingDeliveryReturnAdapter : DragDropSwipeAdapter<PendingObject, DragDropSwipeAdapter.ViewHolder>(listOf()) {
    var onClickListener: ((Long) -> Unit)? = null
    var onResendClickListener: ((Long) -> Unit)? = null

    override fun getViewHolder(itemView: View): ViewHolder {
        // The !! throws if bind returns no binding for this view.
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
        return Holder(binding as ItemDeliveryReturnBinding)
    }

    override fun onBindViewHolder(item: PendingObject, viewHolder: ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        // Every item must be a PendingDeliveryReturn; any other PendingObject makes this cast
        // throw.
        val pendingDeliveryReturn = item as PendingDeliveryReturn
        holder.binding.apply {
            process = pendingDeliveryReturn
            // For id 42, the title reads as the localized label followed by № 42.
            name = "${root.context.getString(R.string.item_delivery_return_title)} \u2116 ${pendingDeliveryReturn.id}"
            // Counts the product entries in the request body, not the units inside them.
            quantity = pendingDeliveryReturn.body.data.products.size
            root.setOnClickListener{
                onClickListener?.invoke(item.id)
            }
            buttonRetry.setOnClickListener {
                onResendClickListener?.invoke(item.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.bindWith(R.layout.item_delivery_return) as ItemDeliveryReturnBinding
        return Holder(binding)
    }

    override fun getViewToTouchToStartDraggingItem(item: PendingObject, viewHolder: ViewHolder, position: Int): View? {
        val holder = viewHolder as Holder
        return null
    }

    class Holder(val binding: ItemDeliveryReturnBinding) : ViewHolder(binding.root)
}
