/*
 * Invokable action that starts the catalog download service from the main activity.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.service.CatalogDownloadService

class CatalogDownloadAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        CatalogDownloadService.start(activity)
    }

}
