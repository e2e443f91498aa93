/*
 * Handles one click by classId: 0 starts an ACTION_DIAL intent on the first argument, using the
 * LinearLayout's context; any other value passes the PendingObject's id to the
 * PendingDeliveryReturnAdapter's onClickListener, if one is set.
 */
package com.syvivex.b2b.ui

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout

import com.syvivex.b2b.data.model.PendingObject
import com.syvivex.b2b.ui.adapter.PendingDeliveryReturnAdapter

class BindingAdapterClickListener1(val classId: Int, val first: Any, val second: Any): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
   when(classId){
    0-> { val number: String = first as String
val linearLayout: LinearLayout = second as LinearLayout
val intent = Intent(Intent.ACTION_DIAL) 
// Uri.parse adds no scheme, so any tel: prefix must already be in the string.
intent.data = Uri.parse(number) 
linearLayout.context.startActivity(intent) }
else-> { val resendAdapter: PendingDeliveryReturnAdapter = first as PendingDeliveryReturnAdapter
val pendingObject: PendingObject = second as PendingObject
resendAdapter.onClickListener?.invoke(pendingObject.id) }
   }
  }
}
