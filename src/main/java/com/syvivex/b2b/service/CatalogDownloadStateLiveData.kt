/*
 * MutableLiveData of CatalogDownloadService.State given its own type, nothing added.
 */
package com.syvivex.b2b.service

import androidx.lifecycle.MutableLiveData

class CatalogDownloadStateLiveData : MutableLiveData<CatalogDownloadService.State>()
