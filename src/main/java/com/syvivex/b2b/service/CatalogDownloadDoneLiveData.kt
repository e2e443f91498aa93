/*
 * MutableLiveData of Boolean given its own type, adding no behavior.
 */
package com.syvivex.b2b.service

import androidx.lifecycle.MutableLiveData

class CatalogDownloadDoneLiveData : MutableLiveData<Boolean>()
