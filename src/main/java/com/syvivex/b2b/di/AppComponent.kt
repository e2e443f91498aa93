/*
 * Declares the injection graph's entry points: members-injection for two services and three
 * workers, plus accessors for the view-model factory, form data holder and a DAO.
 */
package com.syvivex.b2b.di

import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.service.SelectClientService
import com.syvivex.b2b.work.LogoutWorker
import com.syvivex.b2b.work.PendingDeliveryReturnWorker
import com.syvivex.b2b.work.PendingOrderWorker

interface AppComponent {

    /**
     * The argument's declared type picks the overload, so each injectable class needs its own
     * inject method here.
     */
    fun inject(service: CatalogDownloadService)
    fun inject(service: SelectClientService)
    fun inject(worker: LogoutWorker)
    fun inject(worker: PendingOrderWorker)
    fun inject(worker: PendingDeliveryReturnWorker)

    fun viewModelFactory(): AppViewModelFactory
    fun formDataHolder(): FormDataHolder
    fun novaPoshtaDao(): NovaPoshtaDao
}
