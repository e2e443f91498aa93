/*
 * Wraps the account endpoints: each call runs on the calling thread through call(), and a
 * successful answer is mapped to the value the app uses (a model, a region list, true or a server
 * message). Registration builds a multipart request of seven text fields and three image files; on
 * a 422 answer the per-field errors in the body become ValidationExceptions gathered in one
 * CompositeValidationException.
 */
package com.syvivex.b2b.network.client

import com.google.gson.Gson
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.data.model.Region
import com.syvivex.b2b.data.model.RegistrationBundle
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.exception.CompositeValidationException
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.exception.ValidationException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.extensions.putTextBody
import com.syvivex.b2b.network.QRCodeBody
import com.syvivex.b2b.network.RegistrationValidationResponse
import com.syvivex.b2b.network.RestorePasswordBody
import com.syvivex.b2b.network.api.AccountApi
import com.syvivex.b2b.network.toModel
import com.syvivex.b2b.util.UniqueId
import com.syvivex.b2b.util.Wish
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Account calls that need more than call(): mapping to models, the registration form and its
 * field errors.
 */
class AccountApiClient(
    @JvmField val api: AccountApi
) {
    fun getAccount(): Wish<UserAccount> = api.getAccount()
        .call()
        .map { it.toModel() }

    fun getRegions(): Wish<List<Region>> = api.getRegions()
        .call()
        .map { response -> response.regions.map { Region(it.ref, it.name) } }

    /**
     * The answer body is not read; a successful call simply becomes true.
     */
    fun restorePassword(email: String): Wish<Boolean> = api.restorePassword(RestorePasswordBody(email))
        .call()
        .map { true }

    /**
     * UniqueId.generate() is called anew for every send, and the server's message is the result.
     */
    fun sendQRCode(qrCode: String): Wish<String> = api.sendQRCode(QRCodeBody(qrCode, UniqueId.generate()))
        .call()
        .map { it.message }

    /**
     * Text fields go as named parts, the three photos as certificate_1..3. A 422 answer carries the
     * errors per field; they come back as one CompositeValidationException.
     */
    fun registerUser(bundle: RegistrationBundle): Wish<String> {
        // putTextBody sends a null field as an empty part, so all seven names are present in every
        // request.
        val params = HashMap<String, RequestBody>().apply {
            putTextBody("surname", bundle.surname)
            putTextBody("name", bundle.name)
            putTextBody("patronymic", bundle.patronymic)
            putTextBody("phone", bundle.phone)
            putTextBody("site", bundle.site)
            putTextBody("email", bundle.email)
            putTextBody("region_ref", bundle.regionRef)
        }
        // The three image paths must be set: a null one throws before the request is made.
        val wish = api.registerUser(
            params,
            imagePart("certificate_1", bundle.fopImagePath!!),
            imagePart("certificate_2", bundle.feePage1ImagePath!!),
            imagePart("certificate_3", bundle.feePage2ImagePath!!)
        ).call()

        // Only a plain NetworkException with code 422 is examined further; call() gives 401 and
        // 5xx their own subclasses.
        val failure = wish.exceptionValue
        if (failure is NetworkException && failure.code == 422) {
            // With no error body the text is null, Gson returns null for it, and no field errors
            // are added.
            val response = Gson().fromJson(failure.getBody()?.string(), RegistrationValidationResponse::class.java)
            val errors = ArrayList<ValidationException>()
            // Only the first message of each field is kept, and a field without messages adds
            // nothing: surname ["too short", "required"] gives one SURNAME error "too short".
            fun add(messages: Array<String>?, type: ValidationFieldType) =
                messages?.firstOrNull()?.let { errors.add(ValidationException(msg = it, type = type)) }
            response?.apply {
                add(surname, ValidationFieldType.SURNAME)
                add(name, ValidationFieldType.NAME)
                add(patronymic, ValidationFieldType.PATRONYMIC)
                add(phone, ValidationFieldType.PHONE)
                add(site, ValidationFieldType.SITE)
                add(email, ValidationFieldType.EMAIL)
                add(password, ValidationFieldType.PASSWORD)
                add(confirmPassword, ValidationFieldType.CONFIRM_PASSWORD)
                add(regionRef, ValidationFieldType.REGION)
                add(fopImagePath, ValidationFieldType.FOP)
                add(feePage1ImagePath, ValidationFieldType.FEE_PAGE_1)
                add(feePage2ImagePath, ValidationFieldType.FEE_PAGE_2)
            }
            // The composite exception is built only when at least one field carries a message;
            // otherwise the code falls through to wish.map below.
            if (errors.isNotEmpty()) return Wish(failure = CompositeValidationException(errors))
        }
        return wish.map { it.message }
    }

    private fun imagePart(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }
}
