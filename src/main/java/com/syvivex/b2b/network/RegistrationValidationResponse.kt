/*
 * Holds the registration form's validation messages, which Gson reads from the JSON keys named in
 * @SerializedName; each array lists the messages for one field, and a key absent from the JSON
 * leaves its property null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys certificate_1 to certificate_3 fill the three image-path properties, in that order.
 */
@Keep
data class RegistrationValidationResponse(
    @SerializedName("surname") val surname: Array<String>?,
    @SerializedName("name") val name: Array<String>?,
    @SerializedName("patronymic") val patronymic: Array<String>?,

    @SerializedName("phone") val phone: Array<String>?,
    @SerializedName("site") val site: Array<String>?,

    @SerializedName("email") val email: Array<String>?,
    @SerializedName("password") val password: Array<String>?,

    @SerializedName("password_confirmation") val confirmPassword: Array<String>?,

    @SerializedName("region_ref") val regionRef: Array<String>?,

    @SerializedName("certificate_1") val fopImagePath: Array<String>?,
    @SerializedName("certificate_2") val feePage1ImagePath: Array<String>?,
    @SerializedName("certificate_3") val feePage2ImagePath: Array<String>?,
)
