/*
 * Loads each image URL into its row with Glide, showing a placeholder drawable if loading fails,
 * and marks one row as selected. A tap sends the row position to onOpenButtonClick, moves the
 * selection to that row and rebinds every row, so only that row shows its selector. Callers fill
 * _data and set isNewData; while isNewData is set, images cross-fade in, and a tap clears it.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemGalleryPhotoBinding
import ua.com.evnotia.demo.R
import com.syvivex.b2b.ui.DrawableAlwaysCrossFadeFactory

class GalleryAdditionalPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly, and nothing in this class tells the view when it changes.
     */
    val _data = ArrayList<String>()
    /**
     * Starts at 0, so the first row is drawn as selected until a tap moves the selection.
     */
    var selectedViewPosition = 0
    var isNewData = false

    var onOpenButtonClick: ((imageUrl: Int) -> Unit)? = null

    override fun getItemCount(): Int = _data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as Holder
        val binding = holder.binding
        val optionGlide = RequestOptions().error(R.drawable.ic_placeholder)
        val requestBuilio = Glide.with(binding.imagePerson.context).setDefaultRequestOptions(optionGlide).load(_data[position])

        if (isNewData) {
            requestBuilio
                    .transition(DrawableTransitionOptions().transition(DrawableAlwaysCrossFadeFactory()))
        }
        requestBuilio.into(binding.imagePerson)

        binding.root.setOnClickListener{
            onOpenButtonClick?.invoke(position)
            selectedViewPosition = position
            // Cleared before the full rebind below, so redrawn thumbnails load without the
            // cross-fade.
            isNewData = false
            notifyDataSetChanged()
        }

        if (selectedViewPosition == position) {
            binding.selector.visibility = View.VISIBLE
        } else {
            binding.selector.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.bindWith(R.layout.item_gallery_photo) as ItemGalleryPhotoBinding
        return Holder(binding)
    }

    class Holder(val binding: ItemGalleryPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
