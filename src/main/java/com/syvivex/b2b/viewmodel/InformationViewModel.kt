/*
 * Holds developer feature settings and an optional onLongKetDownClick callback for the screen.
 */
package com.syvivex.b2b.viewmodel

import com.syvivex.b2b.data.preference.DeveloperFeatures

class InformationViewModel(val developerFeatures: DeveloperFeatures) : BaseViewModel() {

    var onLongKetDownClick : (() -> Unit)? = null
}
