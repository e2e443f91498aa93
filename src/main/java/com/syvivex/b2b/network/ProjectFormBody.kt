/*
 * Builds the project form request body, where SerializedName sends name as fullname, place as
 * target_subject and comment as additional_info.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.syvivex.b2b.data.model.UserFile

@Keep
data class ProjectFormBody(
    @SerializedName("fullname") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("city") val city: String,
    @SerializedName("target_subject") val place: String,
    @SerializedName("work_types") var workTypes: List<String>,
    @SerializedName("files") var files: List<UserFile>,
    @SerializedName("additional_info") val comment: String
)
