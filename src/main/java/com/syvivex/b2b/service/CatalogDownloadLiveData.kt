/*
 * MutableLiveData of Wish wrapping a CatalogDownloadService.State, adding no behavior.
 */
package com.syvivex.b2b.service

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.util.Wish

class CatalogDownloadLiveData : MutableLiveData<Wish<CatalogDownloadService.State>>()
