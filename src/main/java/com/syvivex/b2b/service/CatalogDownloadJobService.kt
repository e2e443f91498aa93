/*
 * Runs the scheduled catalog download and schedules it. onStartJob skips the run when
 * App.isForegroundStarted shows a download in progress. Otherwise it binds to
 * CatalogDownloadService so CatalogDownloadConnection can launch it in the foreground, and it
 * falls back to launching the service directly when binding throws. scheduleJob builds the job
 * that later reaches onStartJob. Both flags are always true on this path.
 */
package com.syvivex.b2b.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.extensions.launchForegroundService
import com.syvivex.b2b.extensions.string
import com.syvivex.b2b.util.main

import timber.log.Timber

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
internal class CatalogDownloadJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        Timber.i("Started schedule job, try start service")
        val isUpdatePlanFact = true
        val isFromCatalogScheduler = true
        try {
            // If a download is already running, only the toast is shown and no second download
            // starts. The job ends here, and the next day's run is scheduled as a started
            // download would.
            if (App.isForegroundStarted.get()) {
                Toast.makeText(this, string(), Toast.LENGTH_SHORT).show()
                CatalogSchedulePrefs(this).scheduleNextJob(this)
                // Returning false tells the system this job's work is already finished.
                return false
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        //Если ролик сейчас не выполняется, нужно скачать каталог
        val connection = CatalogDownloadConnection(this, isUpdatePlanFact, isFromCatalogScheduler)
        try {
            val intent = Intent(this, CatalogDownloadService::class.java)
                .putExtra("isUpdatePlanFact", isUpdatePlanFact)
                .putExtra("isFromCatalogScheduler", isFromCatalogScheduler)
            // BIND_AUTO_CREATE creates the service if needed, and the connection does the rest and
            // unbinds.
            this.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: RuntimeException) {
            try {
                if (App.isForegroundStarted.get()) {
                    Toast.makeText(this, string(), Toast.LENGTH_SHORT).show()
                } else {
                    launchForegroundService(CatalogDownloadService::class.java, isUpdatePlanFact, isFromCatalogScheduler)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

        }
        // Returning true tells the system the work goes on after this method returns.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Timber.i("Job is stoped")
        // Returning true asks the system to reschedule the job with its backoff criteria.
        return true
    }

    companion object {

        /**
         * acrossTime is the minimum delay in milliseconds before the job may run, and callback
         * receives whether JobScheduler accepted the job.
         */
        fun scheduleJob(context: Context, acrossTime: Long, callback: (Boolean) -> Unit) {
            main {
                val API_VERSION = Build.VERSION.SDK_INT
                val componentName = ComponentName(context, CatalogDownloadJobService::class.java)
            // Job id 1 is fixed, so a new schedule replaces the old one. Backoff starts at 5 * 60
            // * 1000 = 300000 ms, or five minutes, and grows linearly per retry. Persisted keeps
            // the job across reboots, and the job waits for an unmetered network.
            val builder = JobInfo.Builder(1, componentName)
                    .setPersisted(true)
                    .setBackoffCriteria(5 * 60 * 1000L, JobInfo.BACKOFF_POLICY_LINEAR)
                    .setMinimumLatency(acrossTime)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)

                if (API_VERSION >= Build.VERSION_CODES.O) {
                    builder.setRequiresStorageNotLow(true).setRequiresBatteryNotLow(true)
                }
                val jobInfo = builder.build()

                val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // cancelAll removes every pending job of this app, not only id 1.
                scheduler.cancelAll()
                val resultCode = scheduler.schedule(jobInfo)
                if (resultCode == JobScheduler.RESULT_SUCCESS) {
                    Timber.i("JobScheduler -- RESULT_SUCCESS")
                    callback(true)
                } else {
                    Timber.i("JobScheduler -- FAIL")
                    callback(false)
                }
            }
        }
    }

}
