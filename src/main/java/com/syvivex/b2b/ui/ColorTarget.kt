/*
 * A Glide bitmap target with a fixed size that only keeps its request and hands the bitmap to
 * subclasses; every lifecycle and load callback is empty.
 */
package com.syvivex.b2b.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

abstract class ColorTarget : Target<Bitmap> {

    /**
     * Stored by setRequest and returned by getRequest, so Glide can find and clear the request
     * tied to this target.
     */
    private var currentRequest : Request? = null

    override fun getRequest(): Request? {
        return currentRequest
    }

    override fun getSize(cb: SizeReadyCallback) {
        // Answers at once with 50 by 50, so Glide decodes at that size and the callback is never
        // kept for removeCallback.
        cb.onSizeReady(50, 50)
    }

    // Implemented by the user of the target, which reads the color from the loaded bitmap
    abstract override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    )

    override fun onStart() {}

    override fun removeCallback(cb: SizeReadyCallback) {}

    override fun setRequest(request: Request?) {
        currentRequest = request
    }

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onLoadStarted(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}
}
