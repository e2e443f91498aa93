/*
 * Logs the user out locally at once and leaves the server-side logout to WorkManager. In the io
 * block, logout first queues a LogoutWorker carrying the current token. It then posts false to the
 * PIN LiveData, erases local data through DataEraser and finally calls the callback.
 */
package com.syvivex.b2b.data.repository

import android.content.ContextWrapper

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.syvivex.b2b.LifecycleManager
import com.syvivex.b2b.data.DataEraser
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.network.client.LogoutApiClient
import com.syvivex.b2b.util.io
import com.syvivex.b2b.work.LogoutWorker

class LogoutRepository(
    val logoutClient: LogoutApiClient,
    private val dataEraser: DataEraser,
    private val authToken: AuthToken
) {

    fun logout(context: ContextWrapper, callback: () -> Unit) {
        io {
            lockLogout(context)
            // postValue is used so the value can be set from a thread other than the main one.
            LifecycleManager.showPinLiveData.postValue(false)
            dataEraser.erase()
            callback()
        }
    }

    // Schedules the server-side logout to run once a network connection is available
    private fun lockLogout(context: ContextWrapper) {
        // The token is read here, before dataEraser.erase() runs, and when it is empty nothing is
        // scheduled.
        if (authToken.authToken.isNotEmpty()) {
            val token = authToken.authToken
            val request = OneTimeWorkRequest.Builder(LogoutWorker::class.java)
                .addTag("LOGOUT")
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data.Builder()
                        .putString("TOKEN", token)
                        .build()
                )
                .build()
            // cancelAllWork cancels every pending WorkManager job of the app, not just earlier
            // logout requests, before the new request is enqueued.
            WorkManager.getInstance(context.applicationContext).cancelAllWork()
            WorkManager.getInstance(context.applicationContext).enqueue(request)
        }
    }
}
