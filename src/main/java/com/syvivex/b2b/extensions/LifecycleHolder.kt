/*
 * Mutable holder for an optional observer, kept by @Keep when the code is shrunk.
 */
package com.syvivex.b2b.extensions

import androidx.annotation.Keep
import androidx.lifecycle.Observer

@Keep
internal data class LifecycleHolder<T>(var observer: Observer<T>? = null)
