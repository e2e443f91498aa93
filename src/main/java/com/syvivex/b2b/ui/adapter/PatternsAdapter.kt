/*
 * Lists cart patterns in a drag-and-swipe list. Each row is bound to its pattern, and a tap passes
 * the pattern's id to onClickListener. The library calls getViewHolder with a view that is already
 * inflated, while onCreateViewHolder inflates the row through bindWith; both wrap the binding in
 * Holder.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.syvivex.b2b.data.model.CartPatternWithCount
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemPatternBinding
import ua.com.evnotia.demo.R

class PatternsAdapter: DragDropSwipeAdapter<CartPatternWithCount, DragDropSwipeAdapter.ViewHolder>(listOf()){
    var onClickListener: ((Long) -> Unit)? = null

    override fun getViewHolder(itemView: View): ViewHolder {
        // getBinding only finds a binding that already exists for this view, and the !! throws if
        // there is none. The row must therefore be inflated through data binding.
        val binding = DataBindingUtil.getBinding<ViewDataBinding?>(itemView)!!
        return Holder(binding as ItemPatternBinding)
    }

    override fun onBindViewHolder(item: CartPatternWithCount, viewHolder: ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.binding.pattern = item
        holder.binding.root.setOnClickListener{
            // Passes the pattern id, not the row position.
            onClickListener?.invoke(item.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.bindWith(R.layout.item_pattern) as ItemPatternBinding
        return Holder(binding)
    }

    override fun getViewToTouchToStartDraggingItem(item: CartPatternWithCount, viewHolder: ViewHolder, position: Int): View? {
        val holder = viewHolder as Holder
        // Returns null for every row, so no separate drag handle view is given.
        return null
    }

    class Holder(val binding: ItemPatternBinding) : ViewHolder(binding.root) {
    }
}
