/*
 * Reports whether the active network is connected, through the system connectivity service; no
 * active network counts as not connected.
 */
package com.syvivex.b2b.network

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityMonitor(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isNetworkConnectionAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
