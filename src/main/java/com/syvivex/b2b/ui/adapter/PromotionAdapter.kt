/*
 * Shows Promotion items in a RecyclerView, one data-bound row each, with a description that can be
 * expanded and three click callbacks. Callers fill _items directly and then have to notify the
 * adapter themselves. Every bind resets the row to a collapsed description and attaches listeners
 * that capture the promotion being bound.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemPromotionBinding
import ua.com.evnotia.demo.R

class PromotionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val _items = ArrayList<Promotion>()
    var onItemClickListener: ((item: Promotion) -> Unit)? = null
    var onOpenButtonClickListener: ((item: Promotion) -> Unit)? = null
    var onImageClickListener: ((item: Promotion) -> Unit)? = null

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val promotionHolder = holder as Holder

        val promotion = _items[position]
        promotionHolder.binding.setPromotion(promotion)
        // Holders are recycled, so the flag is reset on each bind. Without this, a description
        // expanded in an earlier row would stay expanded here.
        promotionHolder.binding.mIsFullDescription?.set(false)
        promotionHolder.binding.executePendingBindings()

        val action = promotion.action
        // The button label is the string resource of the promotion's action, resolved through the
        // row's own context.
        promotionHolder.binding.buttonOpen.text = promotionHolder.binding.root.context.getString(action.textRes)

        // Tapping "more" only expands the description; it stays expanded until the row is bound
        // again.
        promotionHolder.binding.textMore.setOnClickListener({
            promotionHolder.binding.mIsFullDescription?.set(true)
        })

        promotionHolder.binding.root.setOnClickListener { onItemClickListener?.invoke(promotion) }

        promotionHolder.binding.buttonOpen.setOnClickListener({
            onOpenButtonClickListener?.invoke(promotion)
        })

        promotionHolder.binding.imageThumbnailContainer.setOnClickListener({
            onImageClickListener?.invoke(promotion)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(parent.bindWith(R.layout.item_promotion))

    private class Holder(val binding: ItemPromotionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Each holder creates one ObservableBoolean once, so onBindViewHolder can reset its
            // value instead of replacing the object.
            binding.setIsFullDescription(ObservableBoolean())
        }
    }

}
