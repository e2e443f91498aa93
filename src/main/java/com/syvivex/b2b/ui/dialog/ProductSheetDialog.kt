/*
 * The init block builds the whole layout in code: a vertical LinearLayout with one text view and
 * two buttons, set as the content view. The text puts the name, the vendor code, each price's
 * toString, the analogs count and the defective count on separate lines. The favourite button asks
 * accountViewModel to toggle the product and reports the outcome to smartPhotoNavigator. The share
 * button sends a plain-text intent through a chooser.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.viewmodel.AccountViewModel
import ua.com.evnotia.demo.R

/**
 * Bottom sheet of a product: name, vendor code, price lists and the analogs and defective counts, with the
 * favourite toggle and the share link.
 */
class ProductSheetDialog(
    val stateAccount: ObservableField<UserAccount>,
    context: Context,
    val product: Product,
    val imageUrls: ProjectUrls,
    val productPrices: List<Price>,
    val defectiveCount: Int,
    val analogsCount: Int?,
    val exchangeRate: ExchangeRate,
    val smartPhotoNavigator: ProductSheetSmartphotoNavigator,
    val accountViewModel: AccountViewModel,
) : BottomSheetDialog(context) {

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply {
            // For example, a product with two prices gives six lines: name, vendor code, two price
            // lines, analogs and defective. A null analogsCount is shown as 0.
            text = (listOf(product.name, product.vendorCode) + productPrices.map { it.toString() } +
                (context.getString(R.string.fragment_product_hint_view_analogs) + ": ${analogsCount ?: 0}") +
                (context.getString(R.string.fragment_product_card_label_defective) + ": $defectiveCount")).joinToString("\n")
        })
        root.addView(Button(context).apply {
            setText(R.string.fragment_product_add_to_favorites_message)
            setOnClickListener {
                // The callback gets the new favourite state: true reports the product as added,
                // false as removed, each time with the product name.
                accountViewModel.toggleFavorite(product.ref) { isFavorite ->
                    if (isFavorite) smartPhotoNavigator.onProductAddedToFavorite(product.name)
                    else smartPhotoNavigator.onProductRemovedFromFavorite(product.name)
                }
            }
        })
        root.addView(Button(context).apply {
            setText(R.string.share_title)
            setOnClickListener {
                // The subject is the product name, and the text is a fixed link prefix followed by
                // product.ref.
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, product.name)
                    .putExtra(Intent.EXTRA_TEXT, "https://catalog.example/products/" + product.ref)
                // The chooser lets the user pick the receiving app each time, titled with the same
                // string as the button.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)))
            }
        })
        // Called only after all three views have been added to root.
        setContentView(root)
    }
}
