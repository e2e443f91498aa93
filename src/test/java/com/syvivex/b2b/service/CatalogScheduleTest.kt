/*
 * Checks the daily catalogue job in Robolectric. CatalogSchedulePrefs.scheduleUpdateTask either
 * places a persisted JobScheduler job with id 1 that needs an unmetered network, or cancels it
 * when the schedule is disabled. Scheduled starts of CatalogDownloadService and
 * CatalogDownloadJobService that must not download still place the next run. Each test adds the
 * pending job's minimum latency to the current time and expects the chosen hour.
 */
package com.syvivex.b2b.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21: the daily job at the chosen hour, and a scheduled run that the settings do not allow. */
@RunWith(RobolectricTestRunner::class)
class CatalogScheduleTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read asks the application for the scheduler again.
     */
    private val scheduler get() = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @Test
    fun enablingSchedulesTheNextRunAtTheChosenHourAndDisablingCancelsIt() {
        val prefs = CatalogSchedulePrefs(app)
        // as the settings screen saves: on, at 03:xx
        prefs.isEnabled = true
        prefs.dayHourToStart = 3
        prefs.scheduleUpdateTask()
        // Runs anything the scheduling posted to the main thread before the job is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails when no job or more than one job is pending, so a second job left beside
        // the first fails the test.
        val job = scheduler.allPendingJobs.single()
        assertEquals(1, job.id)
        assertTrue(job.isPersisted)
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.networkType)
        val runAt = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + job.minLatencyMillis }
        assertEquals(3, runAt.get(Calendar.HOUR_OF_DAY))
        // The run falls within the next day, so the first coming occurrence of the hour is chosen.
        assertTrue(job.minLatencyMillis <= 24 * 60 * 60 * 1000L)

        prefs.isEnabled = false
        prefs.scheduleUpdateTask()
        assertTrue(scheduler.allPendingJobs.isEmpty())
    }

    @Test
    fun scheduledRunSwitchedOffRemotelyLoadsNothingAndSchedulesTomorrow() {
        CatalogSchedulePrefs(app).apply { isEnabled = true; dayHourToStart = 10 }
        val service = Robolectric.buildService(CatalogDownloadService::class.java).create().get()
        service.onStartCommand(Intent().putExtra("isFromCatalogScheduler", true).putExtra("isUpdatePlanFact", true), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        // No state was ever posted, so nothing was loaded.
        assertNull(service.liveData.value)
        assertFalse(App.isForegroundStarted.get())
        val job = scheduler.allPendingJobs.single()
        // A positive delay, so the run is not started again at once.
        assertTrue(job.minLatencyMillis > 0)
        val runAt = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + job.minLatencyMillis }
        assertEquals(10, runAt.get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun scheduledRunWhileADownloadIsRunningEndsAndSchedulesTomorrow() {
        CatalogSchedulePrefs(app).apply { isEnabled = true; dayHourToStart = 10 }
        // Marks a download as running. The finally resets the flag because it lives on App and not
        // on the test instance.
        App.isForegroundStarted.set(true)
        try {
            val job = Robolectric.buildService(CatalogDownloadJobService::class.java).create().get()
            // Job id 1, the same id the scheduled job has in the first test.
            val params = JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null)
            assertFalse(job.onStartJob(params))   // finished: no wake lock held, no retry
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            App.isForegroundStarted.set(false)
        }
        val next = scheduler.allPendingJobs.single()
        val runAt = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + next.minLatencyMillis }
        assertEquals(10, runAt.get(Calendar.HOUR_OF_DAY))
    }
}
