/*
 * Runs the adapter's data-update callback when posted, doing nothing if it is unset.
 */
package com.syvivex.b2b.ui.adapter

internal class DataUpdateRunnable(private val adapter: SearchAdapter) : Runnable {
    override fun run() {
        adapter.onDataUpdateCallback?.invoke()
    }
}
