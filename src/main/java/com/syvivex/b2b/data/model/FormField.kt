/*
 * Describes one form field: its type, required flag, optional input type and value list, and
 * optional id lists named for disabling and enabling. The companion holds fixed ids for the area,
 * city, street and warehouse fields.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import com.syvivex.b2b.data.enums.FieldInputType
import com.syvivex.b2b.data.enums.FieldType

@Keep
data class FormField(
    val id: String,
    val name: String,
    val type: FieldType,
    val isRequired: Boolean,
    val disableIdsList: List<String>?,
    val enableIdsList: List<String>?,
    val inputType: FieldInputType?,
    val valueList: List<FieldValue>?
) {

    companion object {

        const val ID_AREA = "area"
        const val ID_CITY = "city"
        const val ID_STREET = "street"
        const val ID_WAREHOUSE = "warehouse"
    }
}
