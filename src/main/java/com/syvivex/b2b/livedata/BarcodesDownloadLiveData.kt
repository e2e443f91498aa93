/*
 * Observable holder for the barcode download state, each value wrapped in Wish.
 */
package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.enums.BarcodesDownloadState
import com.syvivex.b2b.util.Wish

class BarcodesDownloadLiveData : MutableLiveData<Wish<BarcodesDownloadState>>()
