/*
 * Wraps an Android Context, exposed to Java as a plain field through @JvmField.
 */
package com.syvivex.b2b.di

import android.content.Context

class AppModule(@JvmField val context: Context)
