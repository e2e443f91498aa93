/*
 * Reads form values from form_data.pref keyed "<formId>_<fieldId>", so form 7, field "name" reads
 * "7_name"; clear removes all keys.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

class FormDataHolder(context: Context) {

    val preferences = context.getSharedPreferences("form_data.pref", Context.MODE_PRIVATE)

    @Synchronized
    fun get(fieldId: String, formId: Long) = preferences.getString("${formId}_$fieldId", null)

    @Synchronized
    fun clear() {
        preferences.edit().clear().apply()
    }
}
