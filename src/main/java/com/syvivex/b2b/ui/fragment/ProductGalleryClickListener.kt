/*
 * On click, sends an open-gallery analytics event flagged with whether the fragment shows a
 * defective product. It then opens a PhotoDialogFragment with the product ref and the defective
 * flag as arguments.
 */
package com.syvivex.b2b.ui.fragment

import android.os.Bundle
import android.view.View
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.model.Product.ViewType
import com.syvivex.b2b.ui.dialog.PhotoDialogFragment

class ProductGalleryClickListener(private val fragment: ProductFragment) :
    View.OnClickListener {
  override fun onClick(v: View) {
    fragment.productViewModel.sendAnalyticsEvent(
        DefectiveEvent.OPEN_GALLERY, fragment.productType == ViewType.DEFECTIVE,
        fragment.productRef
    )
    val childFragmentManager = fragment.childFragmentManager
    val ref = fragment.productRef
    val isDefective = fragment.productType == ViewType.DEFECTIVE
    val dialog = PhotoDialogFragment()
    dialog.arguments = Bundle().apply {
      putString("ref", ref)
      putBoolean("isDefective", isDefective)
    }
    // Showing it through the child fragment manager ties the dialog's lifecycle to this fragment
    // rather than to the activity.
    dialog.show(childFragmentManager, "PhotoDialogFragment")
  }
}
