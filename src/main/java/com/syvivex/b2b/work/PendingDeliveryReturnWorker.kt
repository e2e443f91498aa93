/*
 * Sends one pending delivery return, chosen by order id, in the background. It then signals a
 * shared LiveData and shows a notification on success. Dependencies are injected at the start of
 * doWork, before anything else is used. The order id both selects the return and keys its
 * notification.
 */
package com.syvivex.b2b.work

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvivex.b2b.data.repository.DeliveryReturnRepository
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.livedata.PendingDeliveryReturnLiveData
import com.syvivex.b2b.util.notification.NotificationHelper
import javax.inject.Inject

class PendingDeliveryReturnWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var deliveryReturnRepository: DeliveryReturnRepository

    @Inject
    lateinit var pendingDeliveryReturnLiveData: PendingDeliveryReturnLiveData

    override fun doWork(): Result {
        // The return inside this run block exits doWork directly with the chosen Result.
        return Injector.component.run {
            inject(this@PendingDeliveryReturnWorker)

            // A missing id falls back to 0, and 0 is still passed to the repository.
            val orderId = inputData.getLong("KEY_ORDER_ID", 0L)
            val wishResult = deliveryReturnRepository.sendPendingDeliveryReturnByIdDirectly(orderId)
            // This signal is posted after every attempt, whether it succeeded or failed.
            pendingDeliveryReturnLiveData.postValue(Unit)

            return if (wishResult.ok) {
                val notification =
                    NotificationHelper.createPendingDeliveryReturn(applicationContext)
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // hashCode folds the Long id into an Int notification id. For example, 42 gives
                // 42. A later success for the same order replaces the earlier notification.
                notificationManager.notify(orderId.hashCode(), notification)
                Result.success()
            } else if (wishResult.exceptionValue!! is NoConnectionException) {
                // With no connection, the work still reports success, so WorkManager does not
                // rerun this request.
                Result.success()
            } else {
                Result.failure()
            }
        }

    }
}
