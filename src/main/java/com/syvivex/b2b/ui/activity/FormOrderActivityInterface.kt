/*
 * Callback for asking the hosting screen to show the next page.
 */
package com.syvivex.b2b.ui.activity

interface FormOrderActivityInterface {
    fun nextPage()
}
