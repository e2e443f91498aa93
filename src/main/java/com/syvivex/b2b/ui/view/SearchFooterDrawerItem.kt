/*
 * Drawer footer row with apply and reset buttons whose clicks are reported through
 * onClickListener, true for apply and false for reset. The row itself is not selectable, and its
 * drawer click listener only returns true, so a tap on the row is consumed and nothing else
 * happens. The layout is data-bound and the holder keeps the binding for bindView.
 */
package com.syvivex.b2b.ui.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import ua.com.evnotia.databinding.DrawerSearchFooterBinding
import ua.com.evnotia.demo.R

class SearchFooterDrawerItem : AbstractDrawerItem<SearchFooterDrawerItem, SearchFooterDrawerItem.DrawerHolder>() {

    var onClickListener: ((Boolean) -> Unit)? = null

    init {
        mSelectable = false
        mOnDrawerItemClickListener = Drawer.OnDrawerItemClickListener { _, _, _ -> true }
    }

    override fun bindView(holder: SearchFooterDrawerItem.DrawerHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        holder.binding.buttonApply.setOnClickListener { onClickListener?.invoke(true) }
        holder.binding.buttonReset.setOnClickListener { onClickListener?.invoke(false) }
    }

    override fun getViewHolder(v: View): DrawerHolder {
        // The !! throws if bind returns null for this view.
        val binding = DataBindingUtil.bind<DrawerSearchFooterBinding>(v)!!
        return DrawerHolder(binding)
    }

    override fun getLayoutRes(): Int {
        return R.layout.drawer_search_footer
    }

    /**
     * An id resource is used as this row's unique view type.
     */
    override fun getType(): Int {
        return R.id.buttonApply
    }

    class DrawerHolder(val binding: DrawerSearchFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
