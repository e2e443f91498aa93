/*
 * Turns a list of Promotion items into image slides for a Pluto slider. The Builder carries the
 * list that the base adapter receives at construction. Each Holder finds its ImageView once, when
 * it is created. set() then sizes the image to 16:9 of the screen width, loads item.imageUrl with
 * Glide, with a placeholder for both loading and error, and sends taps to onClick with the item's
 * position.
 */
package com.syvivex.b2b.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.biometric.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.opensooq.pluto.base.PlutoAdapter
import com.opensooq.pluto.base.PlutoViewHolder
import com.syvivex.b2b.data.model.Promotion

class SliderViewAdapter(builder: Builder) :
    PlutoAdapter<Promotion, SliderViewAdapter.Holder>(builder.items) {

    /**
     * Receives the position of the tapped promotion in items; while it is null, taps do nothing.
     */
    var onClick: ((Int) -> Unit)? = null

    override fun getViewHolder(parent: ViewGroup) = Holder(parent)

    inner class Holder(parent: ViewGroup) :
        PlutoViewHolder<Promotion>(parent) {

        val image: ImageView

        init {
            // Reuse the holder's cached child view, looking it up only once
            var view: View? = views.get(R.id.image)
            if (view == null) {
                view = itemView.findViewById(R.id.image)
                views.put(R.id.image, view)
            }
            image = view as ImageView
        }

        override fun set(item: Promotion) {
            // Both Glide listener methods report through this empty callback, and both return
            // false, so Glide still sets the loaded image or the error drawable itself.
            val loadCallBack: (Boolean) -> Unit = {}
            val displayMetrics = image.context.resources.displayMetrics
            // Banner height in dp, keeping a 16:9 ratio to the screen width
            val heightDp = displayMetrics.widthPixels / displayMetrics.density / 16 * 9
            val density = image.context.resources.displayMetrics.density
            image.layoutParams.height = (heightDp * density).toInt()
            // The height is changed in place on the existing params, so a new layout pass is
            // requested for it to take effect.
            image.requestLayout()
            val options = RequestOptions()
                .placeholder(ua.com.evnotia.demo.R.drawable.ic_placeholder)
                .error(ua.com.evnotia.demo.R.drawable.ic_placeholder)
            Glide.with(image.context)
                .setDefaultRequestOptions(options)
                .load(item.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadCallBack(false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadCallBack(true)
                        return false
                    }
                })
                .into(image)
            // indexOf compares by equality, so if the list holds equal promotions, a tap reports
            // the first match's index; an item that is not in the list reports -1.
            image.setOnClickListener { onClick?.invoke(items.indexOf(item)) }
        }

    }

    /**
     * Holds only the mutable list that the constructor passes to PlutoAdapter.
     */
    public class Builder {
        var items = arrayListOf<Promotion>()

    }
}
