/*
 * Pairs each form highlight variant with its accent colour resource.
 */
package com.syvivex.b2b.ui.view.forms

import ua.com.evnotia.demo.R

enum class FormHighlightType(val accentColorRes: Int) {
    DEFAULT(R.color.cart_self_delivery),
    NOVA_POSHTA(R.color.cart_nova_poshta);
}
