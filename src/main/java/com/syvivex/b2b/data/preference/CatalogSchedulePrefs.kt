/*
 * Stores the settings for automatic catalog downloads and turns them into JobScheduler work
 * through CatalogDownloadJobService. Values are read into fields once at construction, and the
 * setters write through with apply. applyChanges either schedules one job at a random minute of
 * the chosen hour, today or tomorrow, or cancels the app's pending jobs. A false remote flag
 * switches the local flag off and reapplies.
 */
package com.syvivex.b2b.data.preference

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.syvivex.b2b.data.ErasableData
import com.syvivex.b2b.service.CatalogDownloadJobService
import com.syvivex.b2b.util.RemoteConfig

import java.util.Calendar

import kotlin.random.Random

import timber.log.Timber

import com.syvivex.b2b.util.convertToDateStr

class CatalogSchedulePrefs(val context: Context) : ErasableData {

    val sharedPreferences = context.getSharedPreferences("catalog_download_schedule.pref", Context.MODE_PRIVATE)

    /**
     * Defaults when nothing is stored: disabled, remote-disabled, weekend on, start hour 10.
     */
    var _isEnabled = sharedPreferences.getBoolean("KEY_IS_ENABLE", false)
    var _isEnabledFromRemote = sharedPreferences.getBoolean("KEY_IS_ENABLE_FROM_REMOTE", false)
    var _isOnWeekend = sharedPreferences.getBoolean("KEY_IS_ON_WEEKEND", true)
    var _dayHourToStart = sharedPreferences.getInt("KEY_DAY_HOUR_TO_START", 10)

    val isEnabledFromRemote get() = _isEnabledFromRemote

    var isOnWeekend: Boolean
        get() = _isOnWeekend
        set(value) {
            _isOnWeekend = value
            sharedPreferences.edit().putBoolean("KEY_IS_ON_WEEKEND", value).apply()
        }

    var dayHourToStart: Int
        get() = _dayHourToStart
        set(value) {
            _dayHourToStart = value
            sharedPreferences.edit().putInt("KEY_DAY_HOUR_TO_START", value).apply()
        }

    /**
     * The settings screen saves the three values above and then schedules or cancels the job here.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun scheduleUpdateTask() = applyChanges(context)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyChanges(context: Context) {
        // The target is today at the stored hour with a random minute from 1 to 59; if that has
        // passed it moves to tomorrow. Example: at 14:30 with hour 10 and minute 17, today's 10:17
        // is past, so the delay is 19h47m in milliseconds.
        if (_isEnabled) {
            val now = System.currentTimeMillis()
            val target = Calendar.getInstance().apply {
                set(Calendar.MILLISECOND, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, Random.nextInt(1, 60))
                set(Calendar.HOUR_OF_DAY, _dayHourToStart)

                if (now > time.time) {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            val delay = target.time.time - now
            CatalogDownloadJobService.scheduleJob(context, delay) { success ->
                Timber.i("Next job scheduling -- $success, for time ${convertToDateStr("dd MMMM HH:mm", now + delay)}")
            }
        } else {
            // cancelAll removes every job this app has scheduled, not only the catalog one.
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            jobScheduler.cancelAll()
        }

    }

    /**
     * The day is always advanced, so a start hour still ahead today is skipped; at 08:00 with hour
     * 10 the job lands tomorrow at 10:xx, about 26 hours away.
     */
    fun scheduleNextJob(context: Context) {
        val now = System.currentTimeMillis()
        val target = Calendar.getInstance().apply {
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, Random.nextInt(1, 60))
            set(Calendar.HOUR_OF_DAY, _dayHourToStart)
            add(Calendar.DAY_OF_MONTH, 1)

        }
        val delay = target.time.time - now
        CatalogDownloadJobService.scheduleJob(context, delay) { success ->
            Timber.i("Next job scheduling -- $success, for time ${convertToDateStr("dd MMMM HH:mm", now + delay)}")
        }
    }

    /**
     * The setter only stores the flag; scheduling or cancelling happens only when applyChanges
     * runs afterwards.
     */
    var isEnabled: Boolean
        get() = _isEnabled
        set(isEnabled) {
        sharedPreferences.edit().putBoolean("KEY_IS_ENABLE", isEnabled).apply()
        _isEnabled = isEnabled
    }

    /**
     * A true remote value is just recorded; a false one also turns the local flag off and cancels
     * jobs.
     */
    fun checkIsEnabledFromRemote() {
        RemoteConfig.getBoolean("is_available_auto_catalog_update") {
            _isEnabledFromRemote = it
            sharedPreferences.edit().putBoolean("KEY_IS_ENABLE_FROM_REMOTE", it).apply()
            if (!it) {
                Timber.i("Disable auto catalog update, because disabled on remote")
                isEnabled = false
                applyChanges(context)
            }
        }
    }

    override fun erase() {
        isEnabled = false
    }

        /**
         * The logged time adds each job's minimum latency to the current time, not to when the job
         * was scheduled.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun logScheduledJobs(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            Timber.i("Scheduled app jobs -- ${jobScheduler.allPendingJobs.size}")
            jobScheduler.allPendingJobs.forEach {
                Timber.i("Job with id -- ${it.id}, for time ${convertToDateStr("dd MMMM HH:mm", it.minLatencyMillis + System.currentTimeMillis())}")
            }
        }
}
