/*
 * Stores two product image root URLs, a PIN code with its wrong-attempt count, and biometric and
 * PIN-dialog flags in urls.pref. Each value is loaded once at construction. Every setter updates
 * the field and the file inside a synchronized block on the "urls.pref" literal, and the
 * properties delegate to those setters. Several accessors carry JVM names so they do not clash
 * with the explicit get and set functions.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

import timber.log.Timber

class ProjectUrls(context: Context):ErasableData {
    private val sharedPreferences = context.getSharedPreferences("urls.pref", Context.MODE_PRIVATE)

    var _productImageRoot = sharedPreferences.getString(PRODUCT_IMAGE_URL, "") ?: ""

    private  var _productShareImageRoot = sharedPreferences.getString(PRODUCT_IMAGE_SHARE, "") ?: ""


    private var _wrongPinCount = sharedPreferences.getInt(KEY_WRONG_PIN_COUNT, 0)

    /**
     * Declared nullable because setPinCode accepts null; the pinCode getter turns null into "".
     */
    private var _pinCode: String? = sharedPreferences.getString(KEY_PIN_CODE, "") ?: ""


    private var _isUseBiometric = sharedPreferences.getBoolean(KEY_USE_BIOMETRIC, false)

    var _isShowPinCodeDialog = sharedPreferences.getBoolean(KEY_SHOW_PIN_CODE_DIALOG, false)

    var productImageRoot: String
        get() = _productImageRoot
        @JvmName("assignProductImageRoot") set(value) = setProductImageRoot(value)
    var productShareImageRoot: String
        get() = _productShareImageRoot
        @JvmName("assignProductShareImageRoot") set(value) = setProductShareImageRoot(value)
    var wrongPinCount: Int
        @JvmName("wrongPinCountValue") get() = _wrongPinCount
        @JvmName("assignWrongPinCount") set(value) = setWrongPinCount(value)
    var pinCode: String
        @JvmName("pinCodeValue") get() = _pinCode ?: ""
        @JvmName("assignPinCode") set(value) = setPinCode(value)
    var isUseBiometric: Boolean
        get() = _isUseBiometric
        @JvmName("assignIsUseBiometric") set(value) = setUseBiometric(value)
    /**
     * A second property over the same _isUseBiometric field as isUseBiometric; both setters call
     * setUseBiometric.
     */
    var useBiometric: Boolean
        @JvmName("useBiometricValue") get() = _isUseBiometric
        @JvmName("assignUseBiometric") set(value) = setUseBiometric(value)
    var isShowPinCodeDialog: Boolean
        get() = _isShowPinCodeDialog
        set(value) {
            // String literals are interned, so this block and the setters below all share one lock
            // object.
            synchronized("urls.pref") {
                _isShowPinCodeDialog = value
                sharedPreferences.edit().putBoolean(KEY_SHOW_PIN_CODE_DIALOG, value).apply()
            }
        }

    fun getPinCode() = pinCode

    /**
     * Same result as the wrongPinCount getter, which is renamed on the JVM so it does not clash
     * with this function.
     */
    fun getWrongPinCount() = _wrongPinCount

    fun setProductImageRoot(value: String) {
        synchronized("urls.pref"){
            _productImageRoot = value
            sharedPreferences.edit().putString(PRODUCT_IMAGE_URL, value).apply()
            // Logs each new root at debug level through Timber.
            Timber.d("New product image root URL is $value")
        }
    }

    fun setProductShareImageRoot(value: String) {
        synchronized("urls.pref") {
            _productShareImageRoot = value
            sharedPreferences.edit().putString(PRODUCT_IMAGE_SHARE, value).apply()
            Timber.d("New product share image root URL is $value")
        }
    }

    fun setWrongPinCount(value: Int) {
        synchronized("urls.pref"){
            _wrongPinCount = value
            sharedPreferences.edit().putInt(KEY_WRONG_PIN_COUNT, value).apply()
        }
    }

    /**
     * Passing null removes the key, since putString with null acts as remove, so the next load
     * reads the "" default.
     */
    fun setPinCode(value: String?) {
        synchronized("urls.pref"){
            _pinCode = value
            sharedPreferences.edit().putString(KEY_PIN_CODE, value).apply()
        }
    }

    fun setUseBiometric(value: Boolean) {
        synchronized("urls.pref"){
            _isUseBiometric = value
            sharedPreferences.edit().putBoolean(KEY_USE_BIOMETRIC, value).apply()
        }
    }

    /**
     * Resets only the wrong-pin count and the pin code. The pin code becomes "", not null. The
     * image roots and the KEY_USE_BIOMETRIC and KEY_SHOW_PIN_CODE_DIALOG flags remain.
     */
    override fun erase() {
        setWrongPinCount(0)
        setPinCode("")
    }

    /**
     * The four PIN and flag keys are public, unlike the image URL keys.
     */
    companion object{
        //region Preference keys
        const val KEY_WRONG_PIN_COUNT = "ARG1"
        const val KEY_PIN_CODE = "ARG2"
        const val KEY_USE_BIOMETRIC = "ARG4"
        const val KEY_SHOW_PIN_CODE_DIALOG = "ARG5"
        //endregion

        private const val PRODUCT_IMAGE_URL = "PRODUCT_IMAGE"
        private const val PRODUCT_IMAGE_SHARE = "PRODUCT_IMAGE_SHARE"

    }

}
