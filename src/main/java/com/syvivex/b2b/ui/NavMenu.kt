/*
 * Lists navigation menu entries and dividers, each with a position-based id.
 */
package com.syvivex.b2b.ui

import androidx.annotation.Keep

@Keep
enum class NavMenu {
    MENU_NOTIFICATIONS,
    DIVIDER_NOTIFICATIONS,
    MENU_CLIENTS,
    MENU_CART,
    MENU_CATALOG,
    MENU_UPDATE,
    DIVIDER_1,
    MENU_HISTORY,
    MENU_HISTORY_RETURNS,
    MENU_PLAN_FACT,
    MENU_PENDING_ORDERS,
    MENU_PENDING_DELIVERY_RETURNS,
    MENU_REPAIRS,
    MENU_PATTERNS,
    MENU_SCAN_QR,
    MENU_VIEW_PURCHASE_PRICE,
    MENU_INFORMATION,
    MENU_SETTINGS,
    MENU_PROJECT_FORM,
    MENU_BOOKER_REQUEST,
    DIVIDER_2,
    MENU_LOGOUT;

    /**
     * MENU_NOTIFICATIONS is 0 and MENU_LOGOUT is 21; moving or inserting an entry changes the ids
     * after it.
     */
    val id: Long
        get() = ordinal.toLong()
}
