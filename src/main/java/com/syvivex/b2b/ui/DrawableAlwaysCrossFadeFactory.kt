package com.syvivex.b2b.ui

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition

/**
 * Cross-fades every image, also one taken from the memory cache, where Glide's own factory shows
 * it without a fade.
 */
class DrawableAlwaysCrossFadeFactory : DrawableCrossFadeFactory(DURATION, true) {
    private val transition = DrawableCrossFadeTransition(DURATION, true)

    override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> = transition

    private companion object {
        const val DURATION = 300
    }
}
