/*
 * Copies strings between a nullable Bundle and an ObservableField, using the given key.
 */
package com.syvivex.b2b.extensions

import android.os.Bundle
import androidx.databinding.ObservableField

fun Bundle?.fromBundle(editText: ObservableField<String>, key: String?) {
    if (this != null) {
        editText.set(this.getString(key))
    } else {
        // A null bundle clears the field to null.
        editText.set(null)
    }
}

fun Bundle?.putString(field: ObservableField<String>, key: String?) {
    if (this != null) {
        this.putString(key, field.get())
    }
}
