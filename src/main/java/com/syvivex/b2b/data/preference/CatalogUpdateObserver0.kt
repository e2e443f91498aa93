/*
 * Whenever the observed String? source changes, whatever its value, this posts CatalogUpdate's
 * current up-to-date result into the mediator.
 */
package com.syvivex.b2b.data.preference

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class CatalogUpdateObserver0 constructor(
        private val data: MediatorLiveData<Boolean>, val update: CatalogUpdate)
    : Observer<String?> {
    override fun onChanged(value: String?) {
        data.postValue(update.isCatalogUpToDate())
    }

}
