/*
 * Carries a cash recipient's name parts and phone, plus a save flag, under the JSON keys set by
 * @SerializedName.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so an instance can be edited before it is sent.
 */
@Keep
data class RecipientDataRequest(
    @SerializedName("cash_recipient_data_save")
    var isSave: Boolean,
    @SerializedName("new_mail_cash_recipient_surname")
    var surname: String,
    @SerializedName("new_mail_cash_recipient_name")
    var name: String,
    @SerializedName("new_mail_cash_recipient_patronymic")
    var patronymic: String,
    @SerializedName("new_mail_cash_recipient_phone")
    var phone: String
)
