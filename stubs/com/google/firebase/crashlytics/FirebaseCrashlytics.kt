// Stand-in for FirebaseCrashlytics of com.google.firebase:firebase-crashlytics, which does not
// resolve with plain Maven here. It keeps only the members the app calls and writes what would be
// sent with a crash report to the Android log instead.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "non-fatal", throwable)
    }

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "$key = $value")
    }

    fun setUserId(identifier: String) {
        Log.i(TAG, "user = $identifier")
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
