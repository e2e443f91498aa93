/*
 * Keeps the registration form's entries (names, contacts, the password pair, region id and three
 * image paths) as ObservableField values for data binding, and moves each through a Bundle as a
 * string. onSaveState writes every field under its companion key with the putString extension, and
 * onRestoreState reads the same keys back with fromBundle. Adding a field therefore means adding a
 * key and a line to both methods. A null bundle makes either method do nothing.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class RegistrationViewState : ViewState {
    @JvmField val surname = ObservableField<String>()
    @JvmField val name = ObservableField<String>()
    @JvmField val patronymic = ObservableField<String>()
    @JvmField val phone = ObservableField<String>()
    @JvmField val site = ObservableField<String>()
    @JvmField val email = ObservableField<String>()
    val password = ObservableField<String>()
    val confirmPassword = ObservableField<String>()
    /**
     * The region id is held as text, so it is saved and restored the same way as the other string
     * fields.
     */
    val regionId = ObservableField<String>()
    @JvmField val fopImagePath = ObservableField<String>()
    @JvmField val feePage1ImagePath = ObservableField<String>()
    @JvmField val feePage2ImagePath = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        bundle?.run {
            fromBundle(surname, SURNAME)
            fromBundle(name, NAME)
            fromBundle(patronymic, PATRONYMIC)
            fromBundle(phone, PHONE)
            fromBundle(site, SITE)
            fromBundle(email, EMAIL)
            fromBundle(password, PASSWORD)
            fromBundle(confirmPassword, CONFIRM_PASSWORD)
            fromBundle(regionId, REGION_ID)
            fromBundle(fopImagePath, FOP_IMAGE_PATH)
            fromBundle(feePage1ImagePath, FEE_PAGE_1_IMAGE_PATH)
            fromBundle(feePage2ImagePath, FEE_PAGE_2_IMAGE_PATH)
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.run {
            putString(surname, SURNAME)
            putString(name, NAME)
            putString(patronymic, PATRONYMIC)
            putString(phone, PHONE)
            putString(site, SITE)
            putString(email, EMAIL)
            putString(password, PASSWORD)
            putString(confirmPassword, CONFIRM_PASSWORD)
            putString(regionId, REGION_ID)
            putString(fopImagePath, FOP_IMAGE_PATH)
            putString(feePage1ImagePath, FEE_PAGE_1_IMAGE_PATH)
            putString(feePage2ImagePath, FEE_PAGE_2_IMAGE_PATH)
        }
    }

    private companion object {
        const val SURNAME = "SURNAME"
        const val NAME = "NAME"
        const val PATRONYMIC = "PATRONYMIC"
        const val PHONE = "PHONE"
        const val SITE = "SITE"
        const val EMAIL = "EMAIL"
        const val PASSWORD = "PASSWORD"
        const val CONFIRM_PASSWORD = "CONFIRM_PASSWORD"
        const val REGION_ID = "REGION_ID"
        const val FOP_IMAGE_PATH = "FOP_IMAGE_PATH"
        const val FEE_PAGE_1_IMAGE_PATH = "FEE_PAGE_1_IMAGE_PATH"
        const val FEE_PAGE_2_IMAGE_PATH = "FEE_PAGE_2_IMAGE_PATH"
    }
}
