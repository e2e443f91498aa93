/*
 * Holds the catalog download API as a public field for callers.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.network.api.CatalogDownloadApi

class CatalogDownloadClient(
    @JvmField val api: CatalogDownloadApi
)
