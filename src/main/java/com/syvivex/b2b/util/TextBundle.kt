package com.syvivex.b2b.util

import androidx.annotation.StringRes

/**
 * A string resource with its format arguments, resolved later against a Context.
 */
class TextBundle(@StringRes val textRes: Int, vararg val varargs: Any?)
