/*
 * These are data-binding adapters that let layout attributes do several jobs: format prices, times
 * and plan/fact figures into text; attach dial, link, clipboard and copy-on-long-click actions to
 * views; tint form children; load images through Glide; and fade views in and out. Each one is a
 * standalone extension on the view it binds to and is called again on every rebind. The phone mask
 * and fadeVisible use the view's tag as a first-bind marker, so a tag set elsewhere changes what
 * they do.
 */
package com.syvivex.b2b.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.PlanFactData
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.Warehouse
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.extensions.formatPlanFactPrice
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.formatWholesalePrice
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.extensions.isNotZero
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.extensions.onTextChanged
import com.syvivex.b2b.ui.activity.WebViewActivity
import com.syvivex.b2b.ui.view.forms.FormHighlightType
import com.syvivex.b2b.ui.view.price.PriceView

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.com.evnotia.demo.R

@BindingAdapter("doubleRounded")
fun TextView.doubleRounded(value: Double) {
    this.text = value.asRoundedString()
}

/**
 * A null price is formatted as zero, so the view never keeps text from an earlier bind; the UAH
 * and retail adapters below follow the same rule.
 */
@BindingAdapter("formatWholesalePrice")
fun TextView.formatWholesalePrice(priceDouble: Double?) {
    val price = priceDouble?.toBigDecimal() ?: BigDecimal.ZERO
    this.text = price.formatWholesalePrice(true)
}

@BindingAdapter("formatWholesalePriceUAH")
fun TextView.formatWholesalePriceUAH(priceDouble: Double?) {
    val price = priceDouble?.toBigDecimal() ?: BigDecimal.ZERO
    this.text = price.formatWholesalePriceUAH(true)
}

/**
 * It shares its attribute name with the TextView variant; data binding picks the adapter by view
 * type, so PriceView gets this one and writes through its own setText.
 */
@BindingAdapter("formatWholesalePriceUAH")
fun PriceView.formatWholesalePriceUAH(priceDouble: Double?) {
    val price = priceDouble?.toBigDecimal() ?: BigDecimal.ZERO
    setText(price.formatWholesalePriceUAH(true))
}

@BindingAdapter("formatRetailPrice")
fun TextView.formatRetailPrice(priceDouble: Double?) {
    val price = priceDouble?.toBigDecimal() ?: BigDecimal.ZERO
    this.text = price.formatRetailPrice(true)
}

/**
 * The currency name is appended here, after one space, instead of by the formatter.
 */
@BindingAdapter("formatRetailPriceWithCurrency")
fun TextView.formatRetailPriceWithCurrency(price: BigDecimal?) {
    val priceNoNull = price ?: BigDecimal.ZERO
    this.text = "${priceNoNull.formatRetailPrice(false)} ${Currency.UAH.currencyName}"
}

/**
 * time is read as epoch milliseconds and shown as a two-digit day, month and year with 24-hour
 * time, in the device's default locale and time zone.
 */
@BindingAdapter("formatTime")
fun TextView.formatTime(time: Long) {
    this.text = SimpleDateFormat("dd.MM.yy HH:mm:ss", Locale.getDefault())
        .format(Date(time))
}

/**
 * The shown text keeps its formatting; only the dial URI drops whitespace and parentheses, so "+38
 * (050) 123" dials "tel:+38050123". Each rebind replaces the earlier click listener.
 */
@BindingAdapter("phoneNumber")
fun TextView.phoneNumber(text: String) {
    val phoneNumber = "tel:" + text.replace("[\\s()]".toRegex(), "")
    this.text = text
    setOnClickListener {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(phoneNumber)
        context.startActivity(intent)
    }
}

/**
 * This strips the number the same way as phoneNumber but leaves the layout's content alone, so a
 * tap anywhere on the row dials.
 */
@BindingAdapter("parentPhoneNumber")
fun LinearLayout.parentPhoneNumber(text: String) {
    val number = "tel:" + text.replace("[\\s()]".toRegex(), "")
    setOnClickListener {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(number)
        context.startActivity(intent)
    }
}

/**
 * Setup runs only on the first bind. The non-null tag marks the EditText as already masked, so
 * later binds neither reset the text nor add more listeners.
 */
@BindingAdapter("phoneInputMask")
@SuppressLint("SetTextI18n")
fun EditText.phoneInputMask(phoneField: ObservableField<String>) {
    if (tag == null) {
        // The text is set before the listener is attached, so this starting value, including the
        // "+38 (0" prefix for a null field, is not written back into phoneField until the user
        // edits it.
        if (phoneField.get() == null) {
            this.setText("+38 (0")
        } else {
            this.setText(phoneField.get())
        }
        tag = Any()
        // The listener reformats typing and sends the formatted value to phoneField. It also
        // becomes the focus listener and replaces any earlier one.
        val listener = MaskedTextChangedListener(this, DisabledPhoneInputMaskListener(phoneField))
        addTextChangedListener(listener)
        onFocusChangeListener = listener
    }
}

/**
 * MARKET links leave the app through ACTION_VIEW on link.url; every other Link opens inside
 * WebViewActivity.
 */
@BindingAdapter("openLink")
fun TextView.openLink(link: WebViewActivity.Link) {
    setOnClickListener {
        if (link == WebViewActivity.Link.MARKET) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
        } else {
            WebViewActivity.start(context, link)
        }
    }
}

/**
 * The text is copied as it is at click time, not at bind time; the parameter is only the toast
 * message.
 */
@BindingAdapter("copyToClipboard")
fun TextView.copyToClipboard(hintTextRes: String) {
    setOnClickListener {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Order Number", this.text.toString())
        clipboard?.setPrimaryClip(clip)
        context.makeCustomToast(
            "  $hintTextRes  "
        )
    }
}

/**
 * The long-click form of copyToClipboard: copies the pressed view's text and shows the hint.
 */
fun getCopyToBufferListener(hintText: String) = View.OnLongClickListener { view ->
    val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboard?.setPrimaryClip(ClipData.newPlainText("Order Number", (view as TextView).text.toString()))
    view.context.makeCustomToast("  $hintText  ")
    // Returning true consumes the long press, so a normal click does not also fire.
    true
}

/**
 * The listener casts the pressed view to TextView, which this adapter's receiver always is.
 */
@BindingAdapter("copyOnLongClick")
fun TextView.setCopyOnLongClick(hintText: String) {
    setOnLongClickListener(getCopyToBufferListener(hintText))
}

/**
 * Only direct children are changed: CheckBoxes get a button tint, EditTexts a red underline for
 * NOVA_POSHTA and a green one otherwise, and other TextViews the text colors. CheckBox and
 * EditText are TextView subclasses, so they must be tested before the TextView branch or they
 * would only get recolored text.
 */
@BindingAdapter("formHighlight")
fun ConstraintLayout.formHighlight(highlightType: FormHighlightType) {
    val colorStates = getFormColorStates(context, highlightType)
    val childCount = childCount
    for (i in 0 until childCount) {
        when (val view = getChildAt(i)) {
            is CheckBox -> {
               (view).buttonTintList = colorStates
            }
            is EditText -> {
                view.setBackgroundResource(
                    if (highlightType == FormHighlightType.NOVA_POSHTA) {
                        R.drawable.selector_underline_red
                    } else {
                        R.drawable.selector_underline_green
                    }
                )
            }
            is TextView -> {
                view.setTextColor(colorStates)
            }
        }
    }
}

/**
 * The two state sets cover every view, because a view is either enabled or not: enabled shows the
 * highlight's accent color, and disabled shows cart_disabled.
 */
fun getFormColorStates(context: Context, highlightType: FormHighlightType): ColorStateList {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled)
    )
    val colors = intArrayOf(
        ContextCompat.getColor(context, highlightType.accentColorRes),
        ContextCompat.getColor(context, R.color.cart_disabled)
    )
    return ColorStateList(states, colors)
}

/**
 * API 24 and newer use compact mode; older devices fall back to the one-argument fromHtml.
 */
@BindingAdapter("htmlText")
fun TextView.htmlText(text: String) {
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(text)
    }
}

/**
 * A null map leaves the earlier text in place. Names keep the order compareWarehousesAndOddments
 * returns and are joined by "/" with no trailing slash; index counts the items so the last one can
 * be found.
 */
@BindingAdapter("warehouses", "oddmentNames")
fun TextView.oddmentNames(warehouses: Warehouses, oddmentMap: Map<Long, Double>?) {
    if (oddmentMap == null) return
    val warehouseList = warehouses.compareWarehousesAndOddments(oddmentMap)
    var index = 0
    this.text = buildString {
        for ((name, value) in warehouseList) {
            index++
            append(name)
            if (index < warehouseList.size) append("/")
        }
    }
}

/**
 * Builds one "/"-joined line with one value per warehouse that has both an oddment and a name,
 * sorted by its _warehousesOrder value. Selected values are colored accent above zero and
 * text_error otherwise. For example, if the rounded strings are "2", "0" and "5" and the second
 * warehouse is selected, the text is "2/0/5" with a text_error span over [2, 3).
 */
@BindingAdapter("warehouses", "oddmentValues", "selectedWarehouses")
fun TextView.oddmentValues(
    warehouses: Warehouses,
    oddmentMap: Map<Long, Double>?,
    selectedWarehouses: ObservableArrayList<Long>
) {
    if (oddmentMap == null) return
    val warehouseListAll: MutableList<Warehouse> = mutableListOf()

    // Warehouses that have no oddment or no name are dropped here.
    for ((warehouseId, _) in warehouses._warehousesOrder.toList()
        .sortedBy { it.second }) {
        oddmentMap[warehouseId]?.let {
            warehouses._warehouses[warehouseId]?.let { warehouseName ->
                val value = oddmentMap[warehouseId] ?: 0.0
                val warehouse = Warehouse(warehouseId, value, warehouseName, false)
                warehouseListAll.add(warehouse)
            }
        }
    }
    // Selection is applied after the list is built; only isSelected decides which values get a
    // span.
    for (w in warehouseListAll) {
        w.isSelected = selectedWarehouses.contains(w.id)
    }

    val colors = mutableListOf<Triple<Int, Int, Boolean>>()
    // index follows the builder's length, so each span's start and end line up with its value.
    var index = 0
    val resultString = buildString {
        for ((i, warehouse) in warehouseListAll.withIndex()) {
            val value = warehouse.value.asRoundedString()
            append(value)
            index += value.length

            // Span covers only the value itself, not the following separator
            if (warehouse.isSelected) {
                colors.add(Triple(index - value.length, index, warehouse.value > 0.0 ))
            }

            // index also moves past each slash, which keeps later spans aligned.
            if (i < warehouseListAll.lastIndex) {
                append("/")
                index++
            }
        }
    }

    val textSpannable = SpannableString(resultString)

    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge.
    for (color in colors) {
        textSpannable.setSpan(
            ForegroundColorSpan(
                if (color.third) ContextCompat.getColor(context, R.color.accent)
                else ContextCompat.getColor(context, R.color.text_error)
            ),
            color.first,
            color.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    text = textSpannable
}

/**
 * SRC_IN replaces the image's colors with the tint and keeps its alpha shape.
 */
@BindingAdapter("setAnalogsTint")
fun ImageView.setAnalogsTint(active: Boolean) {

    val color = if (active) {
        ContextCompat.getColor(context, R.color.composition_cart)
    } else {
        ContextCompat.getColor(context, R.color.composition_cart_disabled)
    }
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * apply returns its non-null receiver, so the run block runs only when coefficient is null; in
 * that case the multiplier is shown with "+" when it is positive and "-" otherwise, so -1 gives
 * "-1-". Whole coefficients show an integer: 2.0 × 3 gives "6+", and 2.0 × -1 gives "-2".
 * Fractional ones show the BigDecimal product as it is: 0.5 × 2 gives "1.0".
 */
@BindingAdapter("coefficient", "multiplier")
fun TextView.fastButtonText(coefficient: Double?, multiplier: BigDecimal) {
    coefficient?.apply {
        // Building the BigDecimal from the decimal string keeps 0.1 as 0.1 instead of the double's
        // long binary expansion.
        val buttonCoef = BigDecimal(toString()).times(multiplier)
        if (this % 1 == 0.0) {
            if (buttonCoef > BigDecimal.ZERO) {
                text = "${buttonCoef.toInt()}+"
            } else {
                text = buttonCoef.toInt().toString()
            }

        } else {
            text = String.format(buttonCoef.toString())
        }
    }
        ?: run {
            if (multiplier > BigDecimal.ZERO) {
                text = "$multiplier+"
            } else {
                text = "$multiplier-"
            }

        }
}

/**
 * Only direct children change; the layout's own enabled state and deeper descendants are left as
 * they are.
 */
@BindingAdapter("isEnabled")
fun ConstraintLayout.isEnabled(isEnabled: Boolean) {
    val childCount = childCount
    for (i in 0 until childCount) {
        getChildAt(i).isEnabled = isEnabled
    }
}

/**
 * Takes no value; it sets the isGoneOldPrice flag, hides parentOldPrice directly, and then
 * redraws.
 */
@BindingAdapter("goneOldPrice")
fun PriceView.goneOldPrice() {
    this.isGoneOldPrice = true
    this.binding.parentOldPrice.visibility = View.GONE
    this.invalidate()
}

/**
 * Null data shows "-" in plan_fact_none. Otherwise progress is cut toward zero and followed by a
 * literal percent sign, so 87.9 shows "87%" and -3.7 shows "-3%". Only a deviation of zero or more
 * together with a progress above zero gives plan_fact_done; every other case gives
 * plan_fact_warning.
 */
@BindingAdapter("planFactProgressValue")
fun TextView.planFactProgressValue(data: PlanFactData?) {
    if (data == null) {
        setTextColor(ContextCompat.getColor(context, R.color.plan_fact_none))
        setText("-")
        return
    }
    val percent = data.progress
    // The quotes make % a literal character, so DecimalFormat does not multiply the value by 100.
    val pattern = "#'%'"
    val df = DecimalFormat(pattern)
    df.roundingMode = RoundingMode.DOWN
    percent.isNotZero()
    val value = df.format(percent.setScale(0, RoundingMode.DOWN))
    setText(value)
    val color = if (data.deviation >= BigDecimal.ZERO) {
        if (data.progress > BigDecimal.ZERO) {
            ContextCompat.getColor(context, R.color.plan_fact_done)
        } else {
            ContextCompat.getColor(context, R.color.plan_fact_warning)
        }
    } else {
        ContextCompat.getColor(context, R.color.plan_fact_warning)
    }
    setTextColor(color)
}

@BindingAdapter("planFactValue")
fun TextView.planFactValue(value: BigDecimal) {
    text = value.formatPlanFactPrice()
}

/**
 * Any running fade is cancelled first so the newest target wins. Hiding only dims the button to
 * 0.2 alpha over 200 ms; it stays visible and clickable.
 */
@BindingAdapter("setFadeAlpha")
fun Button.setFadeAlpha(visible: Boolean) {
    this.animate().cancel()
    if (visible) {

        val animator = this.animate()
        animator.interpolator = LinearInterpolator()
        animator.duration = 200
        animator.alpha(1f)
        animator.startDelay = 0
        animator.start()
    } else {
        val animator = this.animate()
        animator.interpolator = LinearInterpolator()
        animator.duration = 200
        animator.alpha(.2f)
        animator.startDelay = 0
        animator.start()
    }
}

/**
 * This is not a binding adapter; setMediumImage calls it. ic_placeholder shows while loading and
 * when a load fails.
 */
fun ImageView.setImageUrl(url: String?) {
    this.let {
        val options = RequestOptions()
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)

        Glide.with(it.context)
            .setDefaultRequestOptions(options)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(DrawableAlwaysCrossFadeFactory()))
            .into(it)
    }
}

/**
 * The URL is built from the product id and root path with ImageQuality.SMALL.
 */
@BindingAdapter("setMediumImage", "imageRootPath")
fun ImageView.setMediumImage(productId: Long, imageRootPath: String) {
    setImageUrl(productImageUrl(productId, imageRootPath, Product.ImageQuality.SMALL))
}

/**
 * A null or empty URL skips the load and leaves the current image in place; no placeholder is set
 * here.
 */
@BindingAdapter("imageUrl")
fun ImageView.setAvatarImageUrl(url: String?) {
    url?.let {
        if (it.isNotEmpty()) {
            Glide.with(context).load(url).into(this)
        }
    }
}

/**
 * tab_id is 1-based: 1 picks the array's first entry, and 0 or any value past the array size
 * throws.
 */
@BindingAdapter("textFromArrayNeededFiles")
fun TextView.textFromArrayNeededFiles(tab_id: Int) {
    val tab_parameters: Array<out String> =
        context.resources.getStringArray(R.array.plan_needed_files)
    setText(tab_parameters[tab_id - 1].toString())
}

/**
 * Works like setFadeAlpha but over 400 ms and down to full transparency. Visibility never changes,
 * so a faded view still takes up space and receives touches.
 */
@BindingAdapter("setFadeGoneSlow")
fun View.setFadeGoneSlow(visible: Boolean) {
    this.animate().cancel()
    if (visible) {
        val animator = this.animate()
        animator.interpolator = LinearInterpolator()
        animator.duration = 400
        animator.alpha(1f)
        animator.startDelay = 0
        animator.start()
    } else {
        val animator = this.animate()
        animator.interpolator = LinearInterpolator()
        animator.duration = 400
        animator.alpha(0f)
        animator.startDelay = 0
        animator.start()
    }
}

/**
 * On the first bind the tag is null, so visibility is set without animation and the tag is set to
 * true. Later binds animate: a fade-in starts from alpha 0, and a fade-out ends by restoring alpha
 * to 1 and setting INVISIBLE, so alpha is never left at 0 while the view is hidden. Each branch
 * sets its own listener because the view's animator keeps the last listener it was given.
 */
@BindingAdapter("fadeVisible")
fun View.setFadeVisible(visible: Boolean) {
    if (tag == null) {
        tag = true
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    } else {
        animate().cancel()
        if (visible) {
            this.alpha = 0f
            this.visibility = View.VISIBLE
            animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@setFadeVisible.alpha = 1f
                }
            })
        } else {
            this.animate().alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@setFadeVisible.alpha = 1f
                        this@setFadeVisible.visibility = View.INVISIBLE
                    }
                })
        }
    }
}

/**
 * Any text change clears the helper text, and it is not restored afterward.
 */
@BindingAdapter("hideHelpOnInputChange")
fun TextInputLayout.hideHelpOnInputChange() {
    this.onTextChanged {
        this.helperText = null
    }
}

/**
 * The first edit after an error is shown clears that error.
 */
@BindingAdapter("hideErrorsOnInputChange")
fun TextInputLayout.hideErrorsOnInputChange() {
    this.onTextChanged {
        this.error = null
    }
}
