/*
 * Builds and immediately shows MaterialDialog instances for order and delivery-return creation,
 * client selection, registration, app updates, image loading, manual price references and errors.
 * Many helpers delegate to simpleDialog, which assembles the title, message, buttons and cancel
 * behaviour from optional arguments and returns the dialog it has already shown. The others
 * configure MaterialDialog directly. Caller-supplied lambdas run only from button handlers, so any
 * follow-up work waits for the user's press. Dialogs that disable both outside-tap and back
 * cancelling leave their buttons as the only way out.
 */
package com.syvivex.b2b.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.install.model.ActivityResult
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.ui.activity.CommercialOfferActivity
import com.syvivex.b2b.ui.activity.RegistrationActivity
import ua.com.evnotia.demo.R

object Dialogs {
    /**
     * Both cancel paths are disabled, so the OK button is the only exit and function always runs
     * when the dialog closes.
     */
    fun deliveryReturnCreatePending(context: Context, function: () -> Unit) {
        MaterialDialog(context).apply {
            title(R.string.dialog_title_delivery_return_create_pending)
            message(R.string.dialog_message_delivery_return_create_pending)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            positiveButton(android.R.string.ok) {
                function()
            }
        }.show()
    }

    /**
     * This uses the same locked shape as the pending dialog, so positiveCallback is reached only
     * through OK.
     */
    fun deliveryReturnCreateSuccess(context: Context, positiveCallback: () -> Unit) {
        MaterialDialog(context).apply {
            title(R.string.dialog_title_delivery_return_create_success)
            message(R.string.dialog_message_delivery_return_create_success)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            positiveButton(android.R.string.ok) {
                positiveCallback()
            }
        }.show()
    }

    /**
     * Returns the shown dialog so the caller can keep a reference to it. Outside taps and back
     * close it, and OK only dismisses it without any callback.
     */
    fun exceptionDialog(context: Context, exception: HandledException): MaterialDialog =
        MaterialDialog(context).apply {
            title(R.string.dialog_error_title)
            message(text = exception.getText(context))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            positiveButton(android.R.string.ok) {
                // it is the dialog itself, so this button does nothing beyond closing.
                it.dismiss()
            }
        }.also { it.show() }

    fun orderCreatePending(context: Context, function: () -> Unit) {
        MaterialDialog(context).apply {
            title(R.string.dialog_title_order_create_pending)
            message(R.string.dialog_message_order_create_pending)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            positiveButton(android.R.string.ok) {
                function()
            }
        }.show()
    }

    fun orderCreateSuccess(context: Context, positiveCallback: () -> Unit) {
        MaterialDialog(context).apply {
            title(R.string.dialog_title_order_create_success)
            message(R.string.dialog_message_order_create_success)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            positiveButton(android.R.string.ok) {
                positiveCallback()
            }
        }.show()
    }

    /**
     * No cancel settings are applied, so the dialog keeps MaterialDialog's default cancel
     * behaviour, and function runs only if OK is pressed.
     */
    fun registrationSuccess(
        context: RegistrationActivity,
        message: String,
        function: () -> Unit
    ) {
        MaterialDialog(context).apply {
            title(R.string.title_registration)
            message(text = message)
            positiveButton(android.R.string.ok) {
                function()
            }
        }.show()
    }

    /**
     * Only context and title are required. For example, passing positiveText = R.string.dialog_yes
     * with no negativeText gives a single Yes button, and leaving both null gives a single OK
     * button.
     */
    fun simpleDialog(
        context: Context,
        title: Int,
        message: Int? = null,
        messageText: String? = null,
        positiveText: Int? = null,
        negativeText: Int? = null,
        positiveCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null,
        cancelable: Boolean? = null,
        shareMessage: Boolean = false
    ): MaterialDialog =
        MaterialDialog(context).apply {
            title(title)
            if (message != null)
                message(message)

            // messageText is set after message, so when both are passed the later call decides the
            // shown text.
            if (messageText != null)
                message(text = messageText)

            // A positive button is always added. Null positiveText only switches its label to
            // android OK, and null positiveCallback leaves the press with no extra action.
            if (positiveText == null)
                positiveButton(android.R.string.ok) {
                    positiveCallback?.invoke()
                }
            else
                positiveButton(positiveText) {
                    positiveCallback?.invoke()
                }

            // A negative button appears only when it has a label, so passing negativeCallback
            // without negativeText adds nothing.
            if (negativeText != null)
                negativeButton(negativeText) {
                    negativeCallback?.invoke()
                }

            // shareMessage adds a button that hands messageText to the system share sheet.
            if (shareMessage && messageText != null)
                // This needs messageText as well, because the ACTION_SEND intent carries only that
                // text as plain text. The chooser title is null.
                neutralButton(R.string.share_title) {
                    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, messageText), null))
                }

            // Null leaves MaterialDialog's own cancel defaults. True or false sets outside-tap and
            // back cancelling together.
            if (cancelable != null) {
                setCanceledOnTouchOutside(cancelable)
                setCancelable(cancelable)
            }
        }.also { it.show() }


    /**
     * Maps an in-app update result code to a message. RESULT_OK and RESULT_CANCELED each get their
     * own text, while RESULT_IN_APP_UPDATE_FAILED and any unrecognised code share the failed text.
     */
    fun appUpdateResult(result: Int, context: Context) {
        when (result) {
            Activity.RESULT_OK -> {
                simpleDialog(
                    context,
                    title = R.string.dialog_app_update_result_title,
                    message = R.string.dialog_app_update_result_ok_message,
                    positiveText = android.R.string.ok
                )
            }

            Activity.RESULT_CANCELED -> {
                simpleDialog(
                    context,
                    title = R.string.dialog_app_update_result_title,
                    message = R.string.dialog_app_update_result_canceled_massage,
                    positiveText = android.R.string.ok
                )
            }

            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                simpleDialog(
                    context,
                    title = R.string.dialog_app_update_result_title,
                    message = R.string.dialog_app_update_result_failed_massage,
                    positiveText = android.R.string.ok
                )
            }

            else -> {
                simpleDialog(
                    context,
                    title = R.string.dialog_app_update_result_title,
                    message = R.string.dialog_app_update_result_failed_massage,
                    positiveText = android.R.string.ok
                )
            }
        }
    }

    /**
     * Yes runs function. No only closes, because no negativeCallback is passed.
     */
    fun catalogUpdateDialog(context: Context, function: () -> Unit) {
        simpleDialog(
            context,
            title = R.string.dialog_title_update_catalog,
            message = R.string.dialog_message_update_catalog,
            positiveText = R.string.dialog_yes,
            negativeText = R.string.dialog_no,
            positiveCallback = function
        )
    }

    /**
     * The empty negativeCallback makes Cancel close with no side effect, while OK runs function.
     */
    fun clientDeselect(context: Context, function: () -> Unit) {
        simpleDialog(
            context,
            title = R.string.dialog_title_deselect_client,
            message = R.string.dialog_message_deselect_client,
            positiveText = android.R.string.ok,
            negativeText = android.R.string.cancel,
            positiveCallback = function,
            negativeCallback = {}
        )
    }

    /**
     * clientDescription is formatted into the string resource, so the result goes through
     * messageText rather than the message resource id.
     */
    fun clientSelection(context: Context, clientDescription: String, function: () -> Unit) {
        simpleDialog(
            context = context,
            title = R.string.dialog_title_select_client,
            messageText = context.getString(R.string.dialog_message_select_client, clientDescription),
            positiveText = android.R.string.ok,
            negativeText = android.R.string.cancel,
            positiveCallback = function,
            negativeCallback = {}
        )
    }

    /**
     * Only an OK button is shown, and nothing is returned to the caller.
     */
    fun formError(context: Context) {
        simpleDialog(
            context,
            title = R.string.dialog_title_form_validation,
            message = R.string.dialog_message_form_validation,
            positiveText = android.R.string.ok,
            negativeCallback = {}
        )
    }

    /**
     * Yes runs function, and No closes without further action.
     */
    fun pendingOrderAlreadyInProgress(context: Context, function: () -> Unit) {
        simpleDialog(
            context,
            title = R.string.dialog_some_image_load_fail_title,
            message = R.string.dialog_pending_order_already_in_progress,
            positiveText = android.R.string.yes,
            negativeText = android.R.string.no,
            positiveCallback = function,
            negativeCallback = {}
        )
    }

    /**
     * The user's choice arrives as a Boolean: Yes passes true and No passes false. cancelable =
     * false forces one of the two buttons, and a null function turns both presses into no-ops.
     */
    fun someImageLoadFailed(context: Context, function: ((Boolean) -> Unit)?) {
        simpleDialog(
            context,
            title = R.string.dialog_some_image_load_fail_title,
            message = R.string.dialog_some_image_load_failed_message,
            positiveText = android.R.string.yes,
            negativeText = android.R.string.no,
            positiveCallback = { function?.invoke(true) },
            negativeCallback = { function?.invoke(false) },
            cancelable = false
        )
    }

    /**
     * Returns the already-shown single-OK dialog so the caller can hold or dismiss it.
     */
    fun someManualPriceRefNotFoundOnError(context: Context): MaterialDialog =
        simpleDialog(
            context,
            title = R.string.dialog_title_form_validation,
            message = R.string.dialog_message_not_found_manual_price_ref_on_send_action,
            positiveText = android.R.string.ok,
            negativeCallback = {}
        )

    /**
     * The parameter type limits callers to CommercialOfferActivity, and the shown dialog is
     * returned.
     */
    fun someManualPriceRefNotFoundWarning(context: CommercialOfferActivity): MaterialDialog =
        simpleDialog(
            context,
            title = R.string.dialog_some_image_load_fail_title,
            message = R.string.dialog_message_not_found_manual_price_ref,
            positiveText = android.R.string.ok,
            negativeCallback = {}
        )

    /**
     * Unlike the two-argument overload, this returns nothing and adds a Retry negative button that
     * calls function, for example to repeat the failed request. OK, outside taps and back only
     * close it.
     */
    fun exceptionDialog(
        context: Context,
        exception: HandledException,
        function: () -> Unit
    ) {
        MaterialDialog(context).apply {
            title(R.string.dialog_error_title)
            message(text = exception.getText(context))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            negativeButton(R.string.retry) {
                function()
            }
            positiveButton(android.R.string.ok) {
                it.dismiss()
            }
        }.show()
    }
}
