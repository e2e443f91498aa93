/*
 * Process-wide lifecycle observer that decides when the pin screen is requested. The request
 * starts as true at cold start when both a token and a pin exist. Moving to the background submits
 * a sleeping timer task, and returning to the foreground cancels it.
 */
package com.syvivex.b2b

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.preference.ProjectUrls

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object LifecycleManager : DefaultLifecycleObserver {

    private val projectUrls = ProjectUrls(App.instance)
    private val authToken = App.instance.getSharedPreferences("auth_token.pref", Context.MODE_PRIVATE).getString("auth_token.pref", "")!!

    private var pinCodeTimerTask: Future<*>? = null
    // Asks for the pin code again once the app has stayed in the background for 15 seconds
    private val pinCodeTimerRunnable = Runnable {
        // cancel(true) in onStart interrupts this sleep, so a quick return skips the post below.
        Thread.sleep(15000)
        showPinLiveData.postValue(true)
    }
    private val executor: ExecutorService =  Executors.newSingleThreadExecutor()

    val showPinLiveData: MutableLiveData<Boolean> = MutableLiveData(authToken.isNotEmpty() && projectUrls.pinCode.isNotEmpty())

    override fun onStart(owner: LifecycleOwner) {
        pinCodeTimerTask?.cancel(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        // No timer is started while the pin is already requested.
        if (projectUrls.pinCode.isNotEmpty() && showPinLiveData.value == false) pinCodeTimerTask = executor.submit(pinCodeTimerRunnable)
    }
}
