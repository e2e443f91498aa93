/*
 * ViewPager page-change listener that ignores scroll and scroll-state events and passes only the
 * newly selected page index to callback.
 */
package com.syvivex.b2b.extensions

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(private val callback: (position: Int) -> Unit) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        callback.invoke(position)
    }
}
