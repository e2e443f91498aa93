// Stand-in for the Pluto slider's PlutoView (the library is not served by any registry here),
// written from this app's callers and joined to the PlutoAdapter, PlutoViewHolder and listeners
// beside it in src/main/java: a horizontal paging list over the looping adapter that moves on by
// itself every duration while its lifecycle is resumed, with one indicator dot per real item.
// Its views are built in code, so it needs no resources of its own.
package com.opensooq.pluto

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.opensooq.pluto.base.PlutoAdapter
import com.opensooq.pluto.listeners.OnSlideChangeListener
import com.opensooq.pluto.listeners.OnSnapPositionChangeListener
import com.opensooq.pluto.listeners.SnapOnScrollListener

class PlutoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class IndicatorPosition(val gravity: Int) {
        LEFT_TOP(Gravity.START or Gravity.TOP),
        CENTER_TOP(Gravity.CENTER_HORIZONTAL or Gravity.TOP),
        RIGHT_TOP(Gravity.END or Gravity.TOP),
        LEFT_BOTTOM(Gravity.START or Gravity.BOTTOM),
        CENTER_BOTTOM(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM),
        RIGHT_BOTTOM(Gravity.END or Gravity.BOTTOM)
    }

    var onSlideChangeListener: OnSlideChangeListener? = null

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val indicator = LinearLayout(context)
    private val handler = Handler(Looper.getMainLooper())
    private var adapter: PlutoAdapter<*, *>? = null
    private var currentPosition = 0
    private var duration = 2000L
    private var cycling = false

    private val slide = object : Runnable {
        override fun run() {
            if (!cycling) return
            recyclerView.smoothScrollToPosition(currentPosition + 1)
            handler.postDelayed(this, duration)
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(SnapOnScrollListener(snapHelper, object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) = showPosition(position)
        }))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        indicator.orientation = LinearLayout.HORIZONTAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        indicator.setPadding(padding, padding, padding, padding)
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    /** Shows the adapter's items; with a lifecycle the slides move on only while it is resumed. */
    fun setSliderAdapter(adapter: PlutoAdapter<*, *>, lifecycle: Lifecycle? = null) {
        this.adapter = adapter
        recyclerView.adapter = adapter
        val count = adapter.getRealCount()
        // Starts in the middle of the looping range, on the first item, so it can go both ways.
        currentPosition = if (count > 1) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % count else 0
        layoutManager.scrollToPosition(currentPosition)
        indicator.removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(if (count > 1) count else 0) {
            indicator.addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.WHITE) }
            }, LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
        showPosition(currentPosition)
        if (lifecycle == null) {
            startAutoCycle()
        } else {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) = startAutoCycle()
                override fun onPause(owner: LifecycleOwner) = stopAutoCycle()
                override fun onDestroy(owner: LifecycleOwner) = stopAutoCycle()
            })
        }
    }

    /** Time each slide stays, in milliseconds. */
    fun setDuration(duration: Long) {
        this.duration = duration
        if (cycling) {
            stopAutoCycle()
            startAutoCycle()
        }
    }

    fun setIndicatorPosition(position: IndicatorPosition) {
        (indicator.layoutParams as LayoutParams).gravity = position.gravity
        indicator.requestLayout()
    }

    fun startAutoCycle() {
        if (cycling || (adapter?.getRealCount() ?: 0) < 2) return
        cycling = true
        handler.postDelayed(slide, duration)
    }

    fun stopAutoCycle() {
        cycling = false
        handler.removeCallbacks(slide)
    }

    private fun showPosition(position: Int) {
        currentPosition = position
        val count = adapter?.getRealCount() ?: 0
        if (count == 0) return
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).alpha = if (i == position % count) 1f else 0.4f
        }
        onSlideChangeListener?.onSlideChange()
    }

    override fun onDetachedFromWindow() {
        stopAutoCycle()
        super.onDetachedFromWindow()
    }
}
