package com.syvivex.b2b.util

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * The context holds no Job, so work started here has no parent and can't be cancelled through this
 * scope.
 */
val IO = object : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
}

val MAIN = object : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}

/**
 * The Deferred is dropped, so errors reach the log only through this catch.
 */
fun io(block: suspend CoroutineScope.() -> Unit) {
    IO.async(Dispatchers.IO) {
        try {
            block()
        } catch (t: Throwable) {
            // A throw from a posted Runnable escapes the main looper, normally crashing the app.
            Timber.e(t)
            // Rethrow on the main thread so the error is not swallowed by the coroutine
            Handler(Looper.getMainLooper()).post { throw t }
        }
    }
}

fun main(block: suspend CoroutineScope.() -> Unit) {
    MAIN.async(Dispatchers.Main) {
        try {
            block()
        } catch (t: Throwable) {
            Timber.e(t)
            // Rethrow on the main thread so the error is not swallowed by the coroutine
            Handler(Looper.getMainLooper()).post { throw t }
        }
    }
}
