/*
 * Opens the composition dialog for the fragment's current product, passing its reference and its
 * set-composition size as arguments so the dialog can show them.
 */
package com.syvivex.b2b.ui.fragment

import android.os.Bundle

import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.ui.dialog.CompositionListDialog

/** "Show composition" click handler. */
internal class CompositionDialogAction(
    private val fragment: ProductFragment,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        val manager = fragment.parentFragmentManager
        val dialog = CompositionListDialog()
        dialog.arguments = Bundle().apply {
            putString("REF", fragment.productRef)
            // A product whose set composition is null sends a count of 0.
            putInt("ITEM_COUNT", product.setComposition?.size ?: 0)
        }
        dialog.show(manager, "CompositionListDialog")
    }
}
