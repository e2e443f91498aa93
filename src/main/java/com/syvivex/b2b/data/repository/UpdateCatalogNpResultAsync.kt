/*
 * Fetches the NP catalog only when the constructor flag asks for it; otherwise logs and returns
 * null without a request.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.NPCatalogResponse
import com.syvivex.b2b.util.Wish

import timber.log.Timber

class UpdateCatalogNpResultAsync(
    private val isNeedUpdateNPCatalog: Boolean,
    private val repository: ProductRepository
) {

    suspend operator fun invoke(): Wish<NPCatalogResponse>? {
        // Hashes are only logged here, never compared; the decision rests wholly on the flag.
        return if (isNeedUpdateNPCatalog) {
            Timber.v("${repository.catalogUpdate._npNewHash}" + "NP newHash: ")
            Timber.v("${repository.catalogUpdate._npLocalHash}" + "NP oldHash: ")
            repository.downloadCatalogApi.api.getNPCatalog().call()
        } else {
            Timber.i("Nova Poshta catalog is up to date, valid hash")
            null
        }
    }
}
