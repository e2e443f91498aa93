package com.syvivex.b2b.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener

/**
 * Reports true both when loading fails and when the image is ready.
 */
class BannerImageLoadListener(
    private val loadCallBack: (Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed() {
        loadCallBack.invoke(true)
    }

    override fun onResourceReady(drawable: Any) {
        loadCallBack.invoke(true)
    }

}
