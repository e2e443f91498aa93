/*
 * Lists the kinds of navigation an item can trigger. Each one pairs a string key, value, with a
 * string resource used as its label.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import ua.com.evnotia.demo.R

@Keep
enum class Action(val value: String, @param:StringRes val textRes: Int) {
    OPEN_BRAND(value = "open_brand", textRes = R.string.open_brand),
    /**
     * Defective variants reuse the label of their regular counterpart, so only value tells the two
     * apart.
     */
    OPEN_DEFECTIVE_BRAND(value = "open_defective_brand", textRes = R.string.open_brand),
    OPEN_CATEGORY(value = "open_category", textRes = R.string.open_category),
    OPEN_DEFECTIVE_CATEGORY(value = "open_defective_category", textRes = R.string.open_category),
    OPEN_PRODUCT(value = "open_product", textRes = R.string.open_product),
    OPEN_BRAND_CATEGORY(value = "open_brand_category", textRes = R.string.open_brand_category),
    OPEN_DEFECTIVE_BRAND_CATEGORY(value = "open_defective_brand_category", textRes = R.string.open_brand_category),
    OPEN_URL(value = "open_url", textRes = R.string.open_url),
    OPEN_PDF(value = "open_pdf", textRes = R.string.open_pdf),
    /**
     * Uses a platform string resource instead of one from the app.
     */
    NONE(value = "none", textRes = android.R.string.unknownName);

    companion object

}
