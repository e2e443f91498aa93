/*
 * Groups registration details and three image path strings; every field is nullable, so consumers
 * must handle absent values.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
data class RegistrationBundle(
    val surname: String?,
    val name: String?,
    val patronymic: String?,
    val phone: String?,
    val site: String?,
    val email: String?,
    val regionRef: String?,
    val fopImagePath: String?,
    val feePage1ImagePath: String?,
    val feePage2ImagePath: String?
)
