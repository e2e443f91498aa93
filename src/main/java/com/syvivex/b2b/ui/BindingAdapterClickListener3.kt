/*
 * Handles one click by classId: 0 dials the first argument through ACTION_DIAL, using the
 * TextView's context; any other value passes the reserved product's ref and type to the
 * PendingDeliveryReturnItemsAdapter's onItemClick, if one is set.
 */
package com.syvivex.b2b.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.ui.adapter.PendingDeliveryReturnItemsAdapter

class BindingAdapterClickListener3(val classId: Int, val first: Any, val second: Any): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
   when(classId){
    0-> { val textCopy: String = first as String
val textView: TextView = second as TextView
val intent = Intent(Intent.ACTION_DIAL) 
intent.data = Uri.parse(textCopy) 
textView.context.startActivity(intent) }
else-> { val reservedAdapter: PendingDeliveryReturnItemsAdapter = first as PendingDeliveryReturnItemsAdapter
// The cast checks for DeliveryReturnReservedProduct, and the result is then read through its
// Product type to get ref and type.
val product: Product = second as DeliveryReturnReservedProduct
reservedAdapter.onItemClick?.invoke(product.ref, product.type) }
   }
  }
}
