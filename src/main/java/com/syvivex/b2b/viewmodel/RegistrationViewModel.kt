/*
 * Registers a new user: it copies the form fields from a view state registered with the base
 * class's save-state handler, checks them locally, and calls the account repository only when no
 * local check fails. Local errors and server-side field errors both reach observers through
 * validationLiveData, while any other failure goes through postError. On success, the server's
 * message is posted to a LiveData that is new on each call. fetchRegions reports only failure; its
 * success data is not handled here.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.util.Validate
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.data.model.RegistrationBundle
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.CompositeValidationException
import com.syvivex.b2b.exception.RegionFailedToLoadException
import com.syvivex.b2b.exception.ValidationException
import com.syvivex.b2b.ui.viewstate.RegistrationViewState
import com.syvivex.b2b.util.Wish

import ua.com.evnotia.demo.R

class RegistrationViewModel
constructor(
    val accountRepository: AccountRepository
) : BaseViewModel() {

    // Receives both the locally collected errors and the list carried by a server
    // CompositeValidationException.
    val _validationLiveData = MutableLiveData<List<ValidationException>>()
    val validationLiveData: LiveData<List<ValidationException>> = _validationLiveData

    val state = RegistrationViewState().also { addSaveStateHandler(it) }

    fun fetchRegions() {
        accountRepository.fetchRegions {
            // A successful fetch is not handled here; only failure is surfaced, as
            // RegionFailedToLoadException.
            if (!it.ok) postError(RegionFailedToLoadException())
        }
    }

    // The returned LiveData gets a value only on success; after any validation or server error it
    // stays empty.
    fun registerUser(): MutableLiveData<String> {

        // Takes a snapshot of the form at call time; later edits to state do not change this
        // bundle.
        val bundle = RegistrationBundle(
            surname = state.surname.get(),
            name = state.name.get(),
            patronymic = state.patronymic.get(),
            phone = state.phone.get(),
            site = state.site.get(),
            email = state.email.get(),
            regionRef = state.regionId.get(),
            fopImagePath = state.fopImagePath.get(),
            feePage1ImagePath = state.feePage1ImagePath.get(),
            feePage2ImagePath = state.feePage2ImagePath.get()
        )

        val validator = Validate()

        // The name fields use isNullOrBlank, so whitespace-only input is an error, while site,
        // region and images use isNullOrEmpty, where "  " passes.
        if (bundle.surname.isNullOrBlank())
            validator.addError(
                R.string.error_empty_surname,
                ValidationFieldType.SURNAME
            )

        if (bundle.name.isNullOrBlank())
            validator.addError(
                R.string.error_empty_name,
                ValidationFieldType.NAME
            )

        if (bundle.patronymic.isNullOrBlank())
            validator.addError(
                R.string.error_empty_patronymic,
                ValidationFieldType.PATRONYMIC
            )

        // Phone and email use Validate's own checks, which record any error in the same validator
        // as addError.
        validator.phone(bundle.phone)

        // sitePattern holds the web address pattern of the validator
        if (!bundle.site.isNullOrEmpty()
            && !validator.sitePattern.matcher(bundle.site).matches()
        )
            // Reached only for a non-empty site that fails the pattern; an empty or null site is
            // optional and adds no error.
            validator.addError(
                R.string.error_format_web_url,
                ValidationFieldType.SITE
            )

        validator.email(bundle.email)

        if (bundle.regionRef.isNullOrEmpty())
            validator.addError(
                R.string.error_empty_region,
                ValidationFieldType.REGION
            )

        // All three document images are required; each missing path adds its own field error.
        if (bundle.fopImagePath.isNullOrEmpty())
            validator.addError(
                R.string.error_empty_fop_image,
                ValidationFieldType.FOP
            )

        if (bundle.feePage1ImagePath.isNullOrEmpty())
            validator.addError(
                R.string.error_empty_fee_page_1,
                ValidationFieldType.FEE_PAGE_1
            )

        if (bundle.feePage2ImagePath.isNullOrEmpty())
            validator.addError(
                R.string.error_empty_fee_page_2,
                ValidationFieldType.FEE_PAGE_2
            )

        // exceptions holds the collected validation errors
        @Suppress("UNCHECKED_CAST")
        val errorList = validator.exceptions as List<ValidationException>
        val message = MutableLiveData<String>()

        // Every check runs before this point, so an empty surname plus a bad email yields two
        // errors posted together and no request is sent.
        if (errorList.isEmpty()) accountRepository.registerUser(bundle) { response: Wish<String> ->
            if (!response.ok) {
                // Field errors from the server go to the same stream as local ones, so the form
                // shows them alike; any other throwable goes to postError.
                when (val throwable = response.exceptionValue!!) {
                    is CompositeValidationException ->
                        _validationLiveData.postValue(throwable.list)
                    else -> postError(throwable)
                }
            }
            // The success value is cast to String and posted.
            if (response.ok) message.postValue(response.successValue as String)
        } else _validationLiveData.postValue(errorList)

        return message
    }
}
