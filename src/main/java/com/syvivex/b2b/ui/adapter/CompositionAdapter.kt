/*
 * Shows search results as cards, each with a quantity looked up by the result's ref, and reports a
 * click on a card as the result's ref and type. A null entry still takes a row but cannot be
 * clicked and shows the disabled colour.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemCompositionItemBinding
import ua.com.evnotia.demo.R

class CompositionAdapter(val urls: ProjectUrls) :
    RecyclerView.Adapter<CompositionAdapter.Holder>() {

    /**
     * Entries may be null; the size of this list is the item count.
     */
    var _data: MutableList<SearchResult?> = ArrayList()
    /**
     * A missing key shows quantity 0; a null entry is looked up under the null key.
     */
    var _itemQuantity: LinkedHashMap<String?, Int> = LinkedHashMap()

    //first: item id, second: item type
    var onItemClick: ((String, String) -> Unit)? = null

    class Holder(val binding: ItemCompositionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = _data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val viewBinding = holder.binding
        viewBinding.quantity = _itemQuantity[_data[position]?.ref] ?: 0
        viewBinding.searchResult = _data[position]
        viewBinding.imageRootPath = urls.productImageRoot
        // For a null entry, the click listener is cleared and the card shows the disabled colour.
        val result = _data[position]
        // Recycled holders keep their old listener and colour, so a null row must clear both
        // explicitly.
        if (result == null) {
            viewBinding.root.setOnClickListener(null)
            viewBinding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(viewBinding.root.context, R.color.card_product_disabled)
            )
        }
        result?.let { result ->
            viewBinding.root.setOnClickListener {
                onItemClick?.invoke(result.ref, result.type)
            }
            // The listener is set whether or not the result is available; availability changes
            // only the card colour.
            val color = if (result.isAvailable) R.color.card_product_available else R.color.card_product_disabled
            viewBinding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(viewBinding.root.context, color)
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : Holder {
        // The cast holds only if bindWith returns the binding of the layout it is given.
        val binding = parent.bindWith(R.layout.item_composition_item) as ItemCompositionItemBinding
        return Holder(binding)
    }
}
