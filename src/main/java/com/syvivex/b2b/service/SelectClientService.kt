/*
 * Runs the client price-policy update in a foreground service and publishes LOADING, then SUCCESS
 * or FAIL, on a live data object. Each start command shows notification 205 and begins one update.
 * A counter of running updates lets overlapping starts share the service, which stops only after
 * the last one ends.
 */
package com.syvivex.b2b.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.notification.NotificationHelper
import timber.log.Timber
import com.syvivex.b2b.util.soFarUntil
import java.util.concurrent.atomic.AtomicInteger

class SelectClientService : LifecycleService() {

    val binder = LocalBinder()
    /**
     * Injector.component.inject(this) in onCreate is the only call here that can fill this and
     * liveData, and onStartCommand reads both.
     */
    lateinit var repository: ProductRepository
    lateinit var liveData: SelectClientLiveData
    /**
     * Counts updates started but not yet finished: two quick starts give 2, the first callback
     * brings it to 1 and the service stays, the second brings it to 0 and stops it.
     */
    private val runningUpdates = AtomicInteger(0)

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("Service onCreate")
        Injector.component.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips all work, so no update starts and no notification is shown.
        if (intent != null) {
            val startTime = System.currentTimeMillis()
            Timber.i("Start select client in service")
            startForeground(
                205,
                NotificationHelper.createClientSelectNotification(this)
            )
            liveData.postValue(Wish(State.LOADING, null))
            runningUpdates.incrementAndGet()
            repository.updateClientPricePolicies {
                liveData.postValue(
                    Wish(
                        if (it.ok) State.SUCCESS else State.FAIL,
                        if (it.ok) null else it.exceptionValue!!
                    )
                )
                Timber.i("Stop select client in service, ${startTime.soFarUntil()} sec")
                // Once no update is running, the notification is removed before stopSelf, so it
                // does not stay after the work ends.
                if (runningUpdates.decrementAndGet() == 0) {
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Uses the same id 205 as startForeground, so the notification goes even when no callback
        // stopped the service.
        NotificationManagerCompat.from(this)
            .cancel(205)
        super.onDestroy()
        Timber.d("Service onDestroy")
    }

    enum class State {
        LOADING,
        FAIL,
        SUCCESS
    }

    class LocalBinder : Binder()

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SelectClientService::class.java)
            // From Android O this must be startForegroundService, and the service must then call
            // startForeground, which onStartCommand does for non-null intents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(intent)
            else
                context.startService(intent)
        }
    }
}
