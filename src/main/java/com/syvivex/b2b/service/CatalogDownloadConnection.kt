/*
 * Handles the bind that CatalogDownloadJobService makes to CatalogDownloadService. Once the binder
 * arrives, it launches the service with both flags, puts the bound instance into the foreground
 * with notification 201 at progress 0, and then unbinds itself. The other callbacks only log.
 */
package com.syvivex.b2b.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

import com.syvivex.b2b.extensions.launchForegroundService
import com.syvivex.b2b.util.notification.NotificationHelper

import timber.log.Timber

/**
 * Класс стартует ролик, а затем превращает его в foreground
 *
 * Параметры:
 *
 * [context] контекст
 * [isUpdatePlanFact] обновлять ли план-факт
 */
internal class CatalogDownloadConnection(val context: Context,
                                         private val isUpdatePlanFact: Boolean?,
                                         private val isFromCatalogScheduler: Boolean?) : ServiceConnection {

    override fun onBindingDied(name: ComponentName) {
        Timber.d("Binding has dead.")
    }

    override fun onNullBinding(name: ComponentName) {
        Timber.d("Bind was null.")
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val localBinder = service as CatalogDownloadService.LocalBinder
        val downloadCatalogService = localBinder.service
        //Стартуем ЭТОТ ролик, но как только он стартанет, он делает OnStartCommand()
        context.launchForegroundService(CatalogDownloadService::class.java, isUpdatePlanFact, isFromCatalogScheduler)
        // This call is needed for the scheduled path. startLoading calls startForeground itself
        // only when isFromCatalogScheduler is false, so this call gives the scheduled download its
        // notification 201.
        downloadCatalogService.startForeground(201, NotificationHelper.createDownloadNotification(0, context))
        context.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Timber.d("Service is disconnected..")
    }

}
