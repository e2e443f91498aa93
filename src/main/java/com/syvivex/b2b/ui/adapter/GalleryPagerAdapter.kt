/*
 * The ViewPager sizes itself from getCount and calls instantiateItem for each page it needs. That
 * call inflates a page, has Glide load the URL at that position, adds the view to the container
 * and returns the view itself as the page key. destroyItem removes the view again.
 */
package com.syvivex.b2b.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import ua.com.evnotia.databinding.ItemGalleryMainPhotoBinding
import ua.com.evnotia.demo.R

/**
 * Pages of the photo gallery: one zoomable photo per URL in _data.
 */
class GalleryPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Callers fill this list; each position maps to one URL, and getCount reads its size.
     */
    val _data = ArrayList<String>()

    /** Called on a tap outside the photo. */
    var onOutsideTouchCallback: (() -> Unit)? = null

    override fun getCount(): Int = _data.size

    /**
     * instantiateItem returns the root view as the key, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ItemGalleryMainPhotoBinding>(
            LayoutInflater.from(context), R.layout.item_gallery_main_photo, container, false
        )
        // If the load fails, the placeholder drawable is shown in its place.
        Glide.with(context).load(_data[position]).error(R.drawable.ic_placeholder).into(binding.photoView)
        binding.parent.setOnClickListener { onOutsideTouchCallback?.invoke() }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key this adapter hands out is a View.
        container.removeView(`object` as View)
    }
}
