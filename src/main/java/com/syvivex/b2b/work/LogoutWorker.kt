/*
 * Runs in the background to send a logout request for a token given as work input. The outcome
 * becomes WorkManager's success, retry or failure result. The repository is injected at the start
 * of doWork, before the request is sent.
 */
package com.syvivex.b2b.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvivex.b2b.data.repository.LogoutRepository
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.exception.ServerException
import com.syvivex.b2b.extensions.call
import javax.inject.Inject

class LogoutWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var repository: LogoutRepository

    override fun doWork(): Result {
        Injector.component.inject(this)

        // The TOKEN input is required. If it is missing, the !! throws before any request is made.
        val token = inputData.getString("TOKEN")!!
        // When ok is false, exceptionValue must be set. A failure of any type other than the two
        // named below ends as Result.failure, so the logout is not attempted again.
        val wish = repository.logoutClient.api.logout("Bearer $token").call()
        // Network and server errors are transient, so the logout is retried
        return if (wish.ok) Result.success() else if (wish.exceptionValue!! is NetworkException || wish.exceptionValue!! is ServerException) Result.retry() else Result.failure()
    }
}
