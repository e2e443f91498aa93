/*
 * Glide request listener that passes true to loadCallBack when a load fails and when it succeeds,
 * so the callback marks completion rather than outcome. Returning false from both methods lets
 * Glide deliver the image or the error to the target.
 */
package com.syvivex.b2b.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val loadCallBack: (Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        loadCallBack.invoke(true)
        return false
    }

    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        loadCallBack.invoke(true)
        return false
    }

}
