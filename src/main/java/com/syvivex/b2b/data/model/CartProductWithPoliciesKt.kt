/*
 * Helpers for ExtendedCartProduct: one picks the quantity-tier price policy, and two compare the
 * product type with ViewType values.
 */
package com.syvivex.b2b.data.model

fun ExtendedCartProduct.findCorrectPolicy(): PricePolicy? {
    // Policies are tried from the largest packCount down, and the first with packCount at most the
    // quantity wins. For example, packCounts 1, 10 and 50 with quantity 12 pick 10. A quantity
    // below every packCount returns null.
    for (policy in policies.sortedByDescending { it.packCount }) {
        if (product().quantity.toDouble() >= policy.packCount) {
            return policy
        }
    }
    return null
}

fun ExtendedCartProduct.isDefective() = product().type == Product.ViewType.DEFECTIVE.value
fun ExtendedCartProduct.isSingleProduct() = product().type == Product.ViewType.SINGLE_PRODUCT.value
