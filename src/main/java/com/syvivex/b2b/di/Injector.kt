/*
 * Provides a process-wide singleton that forwards every AppComponent call to whatever component is
 * stored in its component field, so that field must be set before anything is injected. It also
 * bundles unrelated helpers: a factory for fresh supervisor jobs, US-locale date-time formats
 * picked by style codes, and logging under one fixed tag that is gated by level.
 */
package com.syvivex.b2b.di

import android.util.Log
import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.service.SelectClientService
import com.syvivex.b2b.work.LogoutWorker
import com.syvivex.b2b.work.PendingDeliveryReturnWorker
import com.syvivex.b2b.work.PendingOrderWorker
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object Injector : AppComponent {
    /**
     * Must be assigned before any inject or accessor call, or reading it throws
     * UninitializedPropertyAccessException; each delegate reads it at call time, so reassigning it
     * redirects later calls.
     */
    lateinit var component: AppComponent

    override fun inject(service: CatalogDownloadService) {
        component.inject(service)
    }

    override fun inject(service: SelectClientService) {
        component.inject(service)
    }

    override fun inject(worker: LogoutWorker) {
        component.inject(worker)
    }

    override fun inject(worker: PendingOrderWorker) {
        component.inject(worker)
    }

    override fun inject(worker: PendingDeliveryReturnWorker) {
        component.inject(worker)
    }

    override fun viewModelFactory(): AppViewModelFactory = component.viewModelFactory()

    override fun formDataHolder(): FormDataHolder = component.formDataHolder()

    override fun novaPoshtaDao(): NovaPoshtaDao = component.novaPoshtaDao()

    /**
     * Returns a new SupervisorJob on each call, so scopes built from it share no parent and one
     * child's failure does not cancel its siblings.
     */
    fun supervisorJob(): CompletableJob = SupervisorJob()

    val DEFAULT_LOGGER = Injector

    /**
     * Style codes follow java.text.DateFormat: FULL=0, LONG=1, MEDIUM=2, SHORT=3, and a single
     * space joins the date and time patterns. For example, dateStyle 2 with timeStyle 3 gives "MMM
     * d, yyyy h:mm a". Any code outside 0..3 throws IllegalArgumentException.
     */
    @Suppress("DEPRECATION")
    fun getUSDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        var dateFormat: String? = null

        when (dateStyle) {
            0 ->
                dateFormat = "EEEE, MMMM d, yyyy"
            1 ->
                dateFormat = "MMMM d, yyyy"
            2 ->
                dateFormat = "MMM d, yyyy"
            3 ->
                dateFormat = "M/d/yy"
            else ->
                throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }

        var timeFormat: String? = null

        when (timeStyle) {
            // FULL and LONG share one time pattern, and both end with the time zone.
            0, 1 ->
                timeFormat = "h:mm:ss a z"
            2 ->
                timeFormat = "h:mm:ss a"
            3 ->
                timeFormat = "h:mm a"
            else ->
                throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")

        }

        return SimpleDateFormat(dateFormat + " " + timeFormat, Locale.US)
    }


    const val TAG = "FirebaseCrashlytics"

    fun v(message: String) {
        if (canLog(Log.VERBOSE)) {
            Log.v(TAG, message, null)
        }
    }

    fun d(message: String) {
        if (canLog(Log.DEBUG)) {
            Log.d(TAG, message, null)
        }
    }

    fun w(message: String, tr: Exception?) {
        if (canLog(Log.WARN)) {
            Log.w(TAG, message, tr)
        }
    }

    /**
     * INFO and higher always pass, so w always logs; VERBOSE and DEBUG pass only when
     * Log.isLoggable enables that level for TAG, so v and d print only then.
     */
    fun canLog(level: Int): Boolean {
        return level >= Log.INFO || Log.isLoggable(TAG, level)
    }

}
