/*
 * Downloads the catalog in a LifecycleService and reports progress and outcome. onStartCommand
 * reads the two flags from the intent. A scheduled start is checked against the schedule
 * preferences and the weekday, while a manual start loads at once. startLoading raises
 * App.isForegroundStarted, mirrors catalogDownloadProgressLiveData into notification 201 and calls
 * repository.updateCatalog. That callback clears the flag, posts the final state, shows
 * notification 202 and stops the service.
 */
package com.syvivex.b2b.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService

import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.data.repository.updateCatalog
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.launchForegroundService
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.string
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.notification.NotificationHelper

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class CatalogDownloadService : LifecycleService() {

    /**
     * service is set in onCreate, and reading it earlier throws because it is lateinit.
     */
    class LocalBinder : Binder() {
        lateinit var service: CatalogDownloadService
    }

    @Inject
    lateinit var repository: ProductRepository
    @Inject
    lateinit var catalogDownloadProgressLiveData: CatalogDownloadProgressLiveData
    @Inject
    lateinit var liveData: CatalogDownloadLiveData
    @Inject
    lateinit var catalogSchedulePrefs: CatalogSchedulePrefs
    @Inject
    lateinit var catalogUpdate: CatalogUpdate

    /**
     * Both flags are overwritten by each start intent and are read by startLoading and its
     * completion callback.
     */
    private var isUpdatePlanFact = false
    private var isFromCatalogScheduler = false

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService needs super.onBind so its lifecycle moves to started.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("Service onCreate")
        // Injection runs first so the injected fields exist before any start command uses them.
        Injector.component.inject(this)
        binder.service = this
    }

    override fun onDestroy() {
        NotificationManagerCompat.from(this).cancel(201)
        super.onDestroy()
        Timber.d("Service onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            isUpdatePlanFact = it.getBooleanExtra("isUpdatePlanFact", false)
            isFromCatalogScheduler = it.getBooleanExtra("isFromCatalogScheduler", false)
            Timber.d("OnStart service, isUpdatePlanFact - $isUpdatePlanFact, isFromCatalogScheduler - $isFromCatalogScheduler")
            if (isFromCatalogScheduler) {
                var isCorrectTimeToUpdateCatalog = false
                // Loading is allowed only when both the remote and the local switch are on. On
                // weekdays that is enough, but on Saturday or Sunday _isOnWeekend must also be
                // true. For example, Sunday with _isOnWeekend false leaves the flag false, so the
                // service stops.
                if (catalogSchedulePrefs._isEnabledFromRemote && catalogSchedulePrefs._isEnabled) {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(System.currentTimeMillis())
                    // Суббота и воскресенье считаются выходными
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        if (!catalogSchedulePrefs._isOnWeekend) {
                            Timber.i("Stop service, because today is weekend but they disabled")
                        } else {
                            isCorrectTimeToUpdateCatalog = true
                        }
                    } else {
                        isCorrectTimeToUpdateCatalog = true
                    }
                }
                if (isCorrectTimeToUpdateCatalog) {
                    startLoading()
                } else {
                    stopForeground(true)
                    stopSelf()
                }
                // The next job is scheduled whether or not this run loaded, so a skipped day does
                // not end the schedule.
                catalogSchedulePrefs.scheduleNextJob(this)
            } else {
                startLoading()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startLoading() {
        Timber.i("Start loading in service")
        App.isForegroundStarted.set(true)
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // Если пришли из ручной загрузки (не по расписанию), нужно уходить в foreground сразу
        if (!isFromCatalogScheduler) {
            startForeground(201, NotificationHelper.createDownloadNotification(0, this))
        }
        // A positive last update date means a catalog already exists, so the download is reported
        // as background. A value of 0 or less marks the first load.
        if (catalogUpdate._lastUpdateDate > 0) {// не первая загрузка
            liveData.postValue(Wish(CatalogDownloadService.State.LOADING_BACKGROUND, null))
        } else {
            liveData.postValue(Wish(CatalogDownloadService.State.LOADING, null))
        }
        catalogDownloadProgressLiveData.singleObserve(this) { (progress, _, _) ->
            if (App.isForegroundStarted.get()) {
                notificationManagerCompat.notify(201, NotificationHelper.createDownloadNotification(progress, this))
            }
        }
        repository.updateCatalog({ wish ->
            App.isForegroundStarted.set(false)
            // A failed Wish is expected to carry an exception; a null one throws here.
            val ex = if (wish.ok) null else wish.exceptionValue!!
            // Failure wins over the plan-fact flag. An ok result with isUpdatePlanFact true gives
            // SUCCESS_WITH_PLAN_FACT, and with it false gives SUCCESS.
            val state = when {
                !wish.ok -> CatalogDownloadService.State.FAIL
                isUpdatePlanFact -> CatalogDownloadService.State.SUCCESS_WITH_PLAN_FACT
                else -> CatalogDownloadService.State.SUCCESS
            }
            liveData.postValue(Wish(state, ex))
            Timber.i("Stop loading in service")
            // stopForeground(true) removes notification 201, while the result uses id 202 and
            // stays after the service stops.
            stopForeground(true)
            if (wish.ok) {
                notificationManagerCompat.notify(202, NotificationHelper.createDownloadDoneNotification(this))
            } else {
                notificationManagerCompat.notify(202, NotificationHelper.createDownloadFailNotification(this))
            }
            stopSelf()
        }, isUpdatePlanFact)
    }

    enum class State {
        LOADING_BACKGROUND,
        LOADING,
        FAIL,
        SUCCESS,
        SUCCESS_WITH_PLAN_FACT
    }

    companion object {
        /**
         * If a download is running, this only shows a toast. Otherwise it launches the service
         * with a null scheduler flag. Any exception is only logged.
         */
        fun start(context: Context, isUpdatePlanFact: Boolean? = null) {
            try {
                if (App.isForegroundStarted.get()) {
                    Toast.makeText(context, context.string(), Toast.LENGTH_SHORT).show()
                } else {
                    context.launchForegroundService(CatalogDownloadService::class.java, isUpdatePlanFact, null)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    }

}
