package com.syvivex.b2b.extensions

import android.content.Context
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ua.com.evnotia.demo.R

/**
 * The cart action keeps its icon while the cart holds products and is greyed out while it is
 * empty; it stays clickable either way.
 */
fun updateCartButtonState(menu: Menu?, context: Context, isActive: Boolean) {
    val icon = menu?.findItem(R.id.action_cart)?.icon?.mutate() ?: return
    if (isActive) {
        DrawableCompat.setTintList(icon, null)
    } else {
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.cart_disabled))
    }
}

/**
 * The pending orders action is shown only while there are orders waiting to be sent.
 */
@Suppress("UNUSED_PARAMETER")
fun updatePendingOrdersState(menu: Menu?, context: Context, isActive: Boolean) {
    menu?.findItem(R.id.action_orders)?.isVisible = isActive
}
