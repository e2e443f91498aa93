/*
 * Requests the defective products list from the catalog download API via the call extension.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.extensions.call

class UpdateCatalogDefectiveResultAsync(private val repository: ProductRepository) {

    suspend operator fun invoke() = repository.downloadCatalogApi.api.getDefectiveProducts().call()
}
