/*
 * Submits one pending order, chosen by order id, in the background. It signals a shared LiveData
 * after the attempt and shows a notification if the order went through. The same order id keys the
 * notification, so each order keeps a single notification.
 */
package com.syvivex.b2b.work

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.livedata.PendingOrderUpdateLiveData
import com.syvivex.b2b.util.notification.NotificationHelper
import javax.inject.Inject

class PendingOrderWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var pendingOrderUpdateLiveData: PendingOrderUpdateLiveData

    override fun doWork(): Result {
        return Injector.component.run {
            inject(this@PendingOrderWorker)

            // If the input has no KEY_ORDER_ID, the id defaults to 0L and is sent anyway.
            val orderId = inputData.getLong("KEY_ORDER_ID", 0L)
            val wishResult = cartRepository.sendPendingOrderByIdDirectly(orderId)
            // Observers are signalled before the outcome is checked, so they hear about failures
            // too.
            pendingOrderUpdateLiveData.postValue(Unit)

            return if (wishResult.ok) {
                val notification = NotificationHelper.createPendingOrder(applicationContext)
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The Long id is reduced to an Int with hashCode. For example, order 7 uses
                // notification id 7.
                notificationManager.notify(orderId.hashCode(), notification)

                Result.success()
            } else if (wishResult.exceptionValue!! is NoConnectionException) {
                // A missing connection counts as success, so WorkManager schedules no retry. Any
                // other error returns failure.
                Result.success()
            } else {
                Result.failure()
            }
        }

    }
}
