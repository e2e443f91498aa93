/*
 * Holds the project form's input for data binding and copies it into and out of a Bundle so it
 * survives recreation. Text inputs are ObservableField values moved by the fromBundle and
 * putString extensions, while the phone mask flag, the work type set and the file list use typed
 * Bundle calls. Both methods must use the same companion keys for every field, and each does
 * nothing when the bundle is null.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.model.UserFile
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class ProjectFormViewState : ViewState {
    val name = ObservableField<String>()
    val phone = ObservableField<String>()
    var isEnablePhoneMask = true
    val email = ObservableField<String>()
    val city = ObservableField<String>()
    val place = ObservableField<String>()
    val customWorkType = ObservableField<String>()
    var workTypes: MutableSet<String> = mutableSetOf()
    var files: MutableList<UserFile> = mutableListOf()
    @JvmField val comment = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        bundle?.run {
            fromBundle(name, NAME)
            fromBundle(phone, PHONE)
            // Bundle.getBoolean gives false for an absent key, so restoring a bundle saved without
            // this key leaves the mask off even though it starts true.
            isEnablePhoneMask = getBoolean(PHONE_MASK)
            fromBundle(email, EMAIL)
            fromBundle(city, CITY)
            fromBundle(place, PLACE)
            fromBundle(customWorkType, CUSTOM_WORK_TYPE)
            // A missing array restores an empty set, and the set keeps the order of the saved
            // array.
            workTypes = getStringArray(WORK_TYPES)?.toMutableSet() ?: mutableSetOf()
            files = getParcelableArrayList<UserFile>(FILES)?.toMutableList() ?: mutableListOf()
            fromBundle(comment, COMMENT)
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.run {
            putString(name, NAME)
            putString(phone, PHONE)
            putBoolean(PHONE_MASK, isEnablePhoneMask)
            putString(email, EMAIL)
            putString(city, CITY)
            putString(place, PLACE)
            putString(customWorkType, CUSTOM_WORK_TYPE)
            putStringArray(WORK_TYPES, workTypes.toTypedArray())
            putParcelableArrayList(FILES, files as ArrayList<UserFile>)
            putString(comment, COMMENT)
        }
    }

    private companion object {
        const val NAME = "NAME"
        const val PHONE = "PHONE"
        const val PHONE_MASK = "PHONE_MASK"
        const val EMAIL = "EMAIL"
        const val CITY = "CITY"
        const val PLACE = "PLACE"
        const val CUSTOM_WORK_TYPE = "CUSTOM_WORK_TYPE"
        const val WORK_TYPES = "WORK_TYPES"
        const val FILES = "FILES"
        const val COMMENT = "COMMENT"
    }
}
