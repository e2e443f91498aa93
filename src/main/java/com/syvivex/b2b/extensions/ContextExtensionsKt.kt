/*
 * Context and activity helpers for drawing a vector resource into a bitmap, resolving strings in a
 * given locale, launching activities and services, asking to update the catalog, styled toasts,
 * e-mail intents and vibration. Most take a nullable receiver and do nothing when it is null.
 * Several have a top-level twin that takes the context as its first argument, with @JvmName giving
 * Java callers distinct static names.
 */
package com.syvivex.b2b.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.syvivex.b2b.App
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.activity.BaseActivity
import com.syvivex.b2b.ui.activity.SettingsActivity
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.TextBundle
import com.syvivex.b2b.util.settings.Language
import ua.com.evnotia.demo.R
import kotlin.reflect.KClass

fun bitmapFromVectorResource(@DrawableRes vectorResId: Int, context: Context?): Bitmap? {
    // Without a context there is nothing to resolve the drawable from, so null is returned.
    context ?: return null

    // The !! throws if the resource cannot be loaded. The bitmap takes the drawable's intrinsic
    // pixel size, so a 24×24 drawable gives a 24×24 ARGB_8888 bitmap.
    val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw; a fresh drawable's bounds are empty, so nothing would be
    // painted.
    vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
    vectorDrawable.draw(canvas)

    return bitmap
}

fun SettingsActivity.getLocaleStringResource(requestLocale: Language, resourceId: Int): String {
    // A copy of the configuration is made so only its locale changes and the activity's own
    // resources stay untouched.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(requestLocale.locale)
    // The configuration context resolves the resource in the requested language, whatever the
    // app's current locale is.
    return createConfigurationContext(configuration).getText(resourceId).toString()
}

fun Context.getString(bundle: TextBundle) = getString(bundle.textRes, *bundle.varargs)

/**
 * With no format arguments the plain getString is used, so the text is returned as stored and is
 * not run through formatting.
 */
fun Context.getStringLocalized(@StringRes id: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) {
        getString(id)
    } else {
        getString(id, *formatArgs)
    }


fun Context?.handleCatalogNeedUpdate() {
    // The dialog appears only while the foreground-start flag is false. Confirming starts the
    // catalog download service; declining runs no callback.
    if (this != null && !App.isForegroundStarted.get()) {
        Dialogs.simpleDialog(
            this,
            title = R.string.dialog_title_need_update_catalog,
            message = R.string.dialog_message_need_update_catalog,
            positiveText = R.string.dialog_yes,
            negativeText = R.string.dialog_no,
            positiveCallback = {
                CatalogDownloadService.start(this)
            },
            negativeCallback = null
        )
    }
}


@JvmName("handleCatalogNeedUpdateOf")
fun handleCatalogNeedUpdate(context: Context?) = context.handleCatalogNeedUpdate()

fun Context?.launchActivity(
    kClass: KClass<*>,
    flag: Int? = null,
    extras: (Intent.() -> Unit)? = null
) {
    this?.run {
        val intent = Intent(this, kClass.java)
        // Flags of a new Intent start at 0, so adding the given flag leaves exactly that flag set.
        flag?.let { intent.flags = intent.flags.plus(it) }
        // The extras lambda runs with the intent as receiver before launch, so it can add extras
        // or change flags further.
        extras?.invoke(intent)
        startActivity(intent)
    }
}

/**
 * The reified type supplies the activity class, for example launchActivity<SettingsActivity>().
 */
inline fun <reified T : Any> Context?.launchActivity(flag: Int? = null, noinline extras: (Intent.() -> Unit)? = null) =
    launchActivity(T::class, flag, extras)

@JvmName("launchActivityOf")
fun launchActivity(context: Context?, kClass: KClass<*>, flag: Int? = null, extras: (Intent.() -> Unit)? = null) =
    context.launchActivity(kClass, flag, extras)

fun <T> Context?.launchForegroundService(
    kClass: Class<T>,
    isUpdatePlanFact: Boolean?,
    isFromCatalogScheduler: Boolean?
) {
    this?.run {
        Intent(this, kClass)
            .apply {
                // Each extra is put only when non-null, so the service sees a missing key rather
                // than false.
                isUpdatePlanFact?.let {
                    putExtra("isUpdatePlanFact", it)
                }

                isFromCatalogScheduler?.let {
                    putExtra("isFromCatalogScheduler", it)
                }
            }
            .also {
                // From API 26 (O) the service is started with startForegroundService; older
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(it)
                } else {
                    startService(it)
                }
            }
    }
}

fun makeCustomToast(context: Context?, message: String) {
    val customToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    // For text toasts on API 30 and above, view is null: the plain toast is shown.
    val toastView = customToast.view ?: return customToast.show()
    // The background drawable, elevation and text colour restyle the toast's own view.
    toastView.setBackgroundResource(R.drawable.bg_toast)

    toastView.elevation = 10f
    val textView = toastView.findViewById<View>(android.R.id.message) as TextView
    textView.setTextColorRes(R.color.text_light)

    customToast.show()
}

@JvmName("makeCustomToastOn")
fun Context?.makeCustomToast(message: String) = makeCustomToast(this, message)

fun makeCustomToastWithMargin(context: Context?, message: String?) {
    val customToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    customToast.setGravity(Gravity.BOTTOM, 0, 150) // Отступ снизу

    // Uses the same view fallback and styling as makeCustomToast, adding a bottom gravity.
    val toastView = customToast.view ?: return customToast.show()
    toastView.setBackgroundResource(R.drawable.bg_toast)

    toastView.elevation = 10f
    val textView = toastView.findViewById<View>(android.R.id.message) as TextView
    textView.setTextColorRes(R.color.text_light)

    customToast.show()
}

fun BaseActivity?.sendEmail(
    toEmail: String?,
    toSubject: String?,
    toMessage: String?,
    toCcEmail: String?
) {
    this?.run {
        // Recipient and CC are wrapped in one-element arrays because these e-mail extras expect
        // string arrays. The message/rfc822 type points the intent at e-mail apps.
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
            putExtra(Intent.EXTRA_TEXT, toMessage)
            putExtra(Intent.EXTRA_SUBJECT, toSubject)
            toCcEmail?.let { putExtra(Intent.EXTRA_CC, arrayOf(it)) }
            type = "message/rfc822"
        }.also { this.startActivity(it) }
    }
}

fun Context.string() = getStringLocalized(R.string.already_loading)

fun Context?.toast(text: String, isLong: Boolean = false) {
    // isLong selects LENGTH_LONG; otherwise LENGTH_SHORT is used.
    this?.run { Toast.makeText(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
}

fun Context?.toast(@StringRes stringId: Int) {
    this?.run { Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show() }
}

/**
 * The call forms that take the context as the first argument.
 */
@JvmName("toastOf")
fun toast(context: Context?, text: String, isLong: Boolean) = context.toast(text, isLong)

/**
 * Both toastOf forms keep the same JVM name because their parameter lists differ.
 */
@JvmName("toastOf")
fun toast(context: Context?, @StringRes stringId: Int) = context.toast(stringId)

fun Context.vibrate(type: VibrationType) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    when (type) {
        VibrationType.SHORT -> {
            // On API 26 and above a one-shot effect of 50 ms at default amplitude is used; below
            // that, the older millisecond call.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(50)
            }
        }
        VibrationType.LONG -> {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(50)
            }
        }
    }
}

/**
 * Inline shortcut for getStringLocalized with no format arguments.
 */
inline fun BaseActivity.string(@StringRes id: Int) =
    getStringLocalized(id)
