package com.syvivex.b2b.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener

/**
 * Reports false when loading fails and true when the image is ready.
 */
class LoadCallbackListener(
    private val loadCallBack: (Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed() {
        loadCallBack.invoke(false)
    }

    override fun onResourceReady(drawable: Any) {
        loadCallBack.invoke(true)
    }

}
