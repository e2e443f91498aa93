/*
 * Drawer row that acts like a radio button within a shared group list. A click clears the in-group
 * selection of every item in group, marks this item, then reports it through selectCallback. The
 * bound ViewHolder is remembered so withSelectedInGroup can restyle the row later, including when
 * another item's click deselects it. setSelection paints the background and text color, and
 * findTextView supplies the text view it colors.
 */
package com.syvivex.b2b.ui.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.syvivex.b2b.extensions.setTextColorRes
import ua.com.evnotia.demo.R
import java.util.ArrayList

class SelectableDrawerItem(
    val group: ArrayList<SelectableDrawerItem>? = null,
    @ColorRes var textColorRes: Int? = null,
) : PrimaryDrawerItem() {

    var selectCallback: ((SelectableDrawerItem) -> Unit)? = null
    var refIdentifier: String = ""
    var attributeIdentifier: String = ""
    var productAttributeValue: String = ""
    /**
     * Backing field for isSelectedInGroup; change it through withSelectedInGroup so the row's look
     * and mSelectable follow.
     */
    var _isSelectedInGroup = false
    val isSelectedInGroup get() = _isSelectedInGroup
    /**
     * Holder currently showing this item, or null when unbound; read by withSelectedInGroup and
     * setSelection.
     */
    var holder: ViewHolder? = null

    init {
        mSelectable = false
    }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        this.holder = holder
        holder.itemView?.setOnClickListener {
            // Only one item of the group stays selected
            group?.forEach { it.withSelectedInGroup(false) }
            withSelectedInGroup(true)
            selectCallback?.invoke(this)
        }
        val textView = findTextView(this.holder)
        textView?.maxLines = 3
        // Turns off single-line mode so long titles can wrap.
        textView?.isSingleLine = false
        setSelection(textView)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        // The reference is cleared only when the unbound holder is the one this item stored, so a
        // newer binding is kept.
        if (this.holder === holder) this.holder = null
    }

    fun withSelectedInGroup(selected: Boolean) {
        _isSelectedInGroup = selected
        setSelection(findTextView(this.holder))
        // The library selectable flag mirrors the group selection; it starts false in init.
        mSelectable = selected
    }

    fun setSelection(textView: TextView?) {
        if (_isSelectedInGroup) {
            holder?.itemView?.setBackgroundResource(R.drawable.bg_selectable_drawer_item)
            // A non-null textColorRes is used for both states, so then only the background marks
            // the selection.
            textView?.setTextColorRes(textColorRes ?: R.color.primary_dark)
        } else {
            holder?.itemView?.setBackgroundResource(android.R.color.transparent)
            textView?.setTextColorRes(textColorRes ?: R.color.text_primary)
        }
    }

    companion object {
        @JvmStatic
        fun findTextView(holder: ViewHolder?): TextView? {
            // Returns null when there is no holder; an itemView that is not a ViewGroup makes this
            // cast throw.
            val view = holder?.itemView as ViewGroup? ?: return null
            var childIndex = 0
            // Only direct children are scanned and the first TextView found wins; nested text
            // views are not reached.
            while (childIndex < view.childCount) {
                val child = view.getChildAt(childIndex++)
                if (child is TextView) {
                    return child
                }
            }
            return null
        }
    }
}
