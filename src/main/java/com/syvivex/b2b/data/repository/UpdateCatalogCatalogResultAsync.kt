/*
 * Signals catalog download start on the progress live data, then fetches the catalog as a Wish.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.CatalogResponse
import com.syvivex.b2b.livedata.CatalogEvent
import com.syvivex.b2b.util.Wish

class UpdateCatalogCatalogResultAsync(private val repository: ProductRepository) {

    suspend operator fun invoke(): Wish<CatalogResponse> {
        // Runs before the request, so observers get this event even when the call fails.
        repository.catalogDownloadProgressLiveData.setEvent(CatalogEvent.START_DOWNLOAD_CATALOG)
        return repository.downloadCatalogApi.api.getCatalog().call()
    }
}
