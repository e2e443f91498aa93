/*
 * Parcelable value with id, name, optional image and resource, kept from shrinker removal by
 * @Keep.
 */
package com.syvivex.b2b.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Certificate(
    val id: Long,
    val name: String,
    val image: String?,
    val resource: String
): Parcelable
