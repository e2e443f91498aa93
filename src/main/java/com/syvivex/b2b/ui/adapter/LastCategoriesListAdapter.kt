/*
 * Lists categories sorted by sortOrder. Each row is bound to its category and the shared section
 * through data binding, and a tap on a category goes to onItemClickListener. Callers replace the
 * whole list through updateData, which sorts it and refreshes every row.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemLastCategoryBinding
import ua.com.evnotia.demo.R

class LastCategoriesListAdapter(private val section: Section, val isShowAll: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var _items: List<Category?> = listOf()
    var onItemClickListener: ((category: Category) -> Unit)? = null

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ProductHolder
        val item = _items[position]
        holder.binding.apply {
            setItem(item)
            setSection(this@LastCategoriesListAdapter.section)
            setIsShowAll()
            // Applies the bound values now rather than on a later frame, so a recycled row does
            // not briefly show its previous category.
            executePendingBindings()
        }
        // Null entries are still drawn but get no click listener.
        item?.let { category ->
            holder.binding.root.setOnClickListener {
                onItemClickListener?.invoke(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.bindWith(R.layout.item_last_category) as ItemLastCategoryBinding
        return ProductHolder(binding)
    }

    fun updateData(list: List<Category?>) {
        // Kotlin sorts null keys first, so null items and items with a null sortOrder come before
        // the rest: orders 3, null, 1 become null, 1, 3.
        _items = list.sortedBy { it?.sortOrder }

        // The list is replaced, so a list of another size is announced as a whole new data set.
        notifyDataSetChanged()
    }

    class ProductHolder(val binding: ItemLastCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
