/*
 * Lets form views report calendar requests, enable toggles and field changes.
 */
package com.syvivex.b2b.ui.view.forms

interface FormCallback {
    fun onCalendarOpen()
    fun onEnableIds(ids: List<String>, enabled: Boolean)
    fun onNPFieldChanged(fieldId: String, field: String?)
}
