/*
 * Application entry point that applies the saved locale to each context it receives. On creation
 * it publishes itself as instance, builds the Dagger graph into Injector, registers analytics
 * handlers and a Timber tree, and reads stored settings. It then sets the night mode and starts
 * observing the process lifecycle. Settings come from the private settings.pref file, where enums
 * are stored by ordinal.
 */
package com.syvivex.b2b

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.syvivex.b2b.data.DataModule
import com.syvivex.b2b.di.AppModule
import com.syvivex.b2b.di.DaggerAppComponent
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.analytics.CrashlyticsAnalitycsHandler
import com.syvivex.b2b.util.analytics.CrashlyticsTree
import com.syvivex.b2b.util.analytics.FirebaseAnalyticsHandler
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection

import java.util.concurrent.atomic.AtomicBoolean

import com.syvivex.b2b.util.LocaleUtil.Companion.setLocaleFromSettings
import com.syvivex.b2b.network.NetworkModule

import timber.log.Timber

class App : MultiDexApplication() {

    companion object {

        lateinit var instance: App private set
        var isDownloadPopupShowed = false
        var isForegroundStarted = AtomicBoolean(false)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale is applied to the incoming context before super attaches it as the base
        // context.
        if (newBase != null) setLocaleFromSettings(newBase)
        super.attachBaseContext(newBase)
        MultiDex.install(this);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLocaleFromSettings(this.baseContext)
    }

    override fun onCreate() {
        super.onCreate()
        // This is set first because LifecycleManager reads App.instance when it is initialized at
        // the end of onCreate.
        instance = this

        Injector.component = DaggerAppComponent(AppModule(this), DataModule(), NetworkModule())

        Analytics.handlers.add(FirebaseAnalyticsHandler(this))
        Analytics.handlers.add(CrashlyticsAnalitycsHandler())

        Timber.plant(CrashlyticsTree())

        setLocaleFromSettings(this)

        val pref = getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
        var language = Language.DEFAULT
        // A missing key yields -1 and keeps the default; a stored 2 selects Language.values()[2].
        val languageOrdinal = pref.getInt("language", -1)
        if (languageOrdinal >= 0) {
            language = Language.values()[languageOrdinal]
        }
        var swipeDirection = SwipeDirection.BOTH
        val swipeOrdinal = pref.getInt("delete_direction", -1)
        if (swipeOrdinal >= 0) {
            swipeDirection = SwipeDirection.values()[swipeOrdinal]
        }
        // Dark mode stays off unless the key is stored as true, and the chosen mode applies
        // app-wide.
        val isDarkMode = pref.getBoolean("is_dark_mode", false)
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(LifecycleManager)
    }
}
