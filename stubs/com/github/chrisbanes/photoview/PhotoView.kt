// Stand-in for PhotoView (the library is not served by any registry here), written from this
// app's callers, which load images into it and close a dialog on a tap beside the photo: an image
// view with a listener for taps outside the drawn picture, with pinch-to-zoom dropped.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/** Called on a single tap that lands outside the drawn photo (anywhere, while none is drawn). */
fun interface OnOutsidePhotoTapListener {
    fun onOutsidePhotoTap(imageView: ImageView)
}

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var outsidePhotoTapListener: OnOutsidePhotoTapListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val picture = drawable
            val shown = RectF()
            if (picture != null) {
                shown.set(0f, 0f, picture.intrinsicWidth.toFloat(), picture.intrinsicHeight.toFloat())
                imageMatrix.mapRect(shown)
                shown.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            }
            if (picture == null || !shown.contains(e.x, e.y))
                outsidePhotoTapListener?.onOutsidePhotoTap(this@PhotoView)
            return true
        }
    })

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        outsidePhotoTapListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        (outsidePhotoTapListener != null && tapDetector.onTouchEvent(event)) || super.onTouchEvent(event)
}
