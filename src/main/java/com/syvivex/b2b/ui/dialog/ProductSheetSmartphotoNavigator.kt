package com.syvivex.b2b.ui.dialog

import androidx.fragment.app.FragmentManager

/**
 * What a [ProductSheetDialog] reports back to the screen that opened it; the lists it opens are shown
 * through [mFragmentManager].
 */
abstract class ProductSheetSmartphotoNavigator(val mFragmentManager: FragmentManager) {
    abstract fun onProductAddedToFavorite(productName: String)
    abstract fun onProductRemovedFromFavorite(productName: String)
    abstract fun onProductCompositionListDismissed()
    abstract fun onProductAnalogsListDismissed()
    abstract fun onProductDefectiveListDismissed()
}
