/*
 * Handles one click by classId: 0 opens the link string with an ACTION_VIEW intent, using the
 * bound view's context; any other value passes the PendingObject's id to the PendingOrderAdapter's
 * onResendClickListener, if one is set.
 */
package com.syvivex.b2b.ui

import android.content.Intent
import android.net.Uri
import android.view.View

import com.syvivex.b2b.data.model.PendingObject
import com.syvivex.b2b.ui.adapter.PendingOrderAdapter

class BindingAdapterClickListener5(val classId: Int, val first: Any, val second: Any): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
   when(classId){
    0-> { val link: String = first as String
val view: View = second as View
val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)) 
view.context.startActivity(intent) }
else-> { val resendAdapter: PendingOrderAdapter = first as PendingOrderAdapter
val pendingObject: PendingObject = second as PendingObject
resendAdapter.onResendClickListener?.invoke(pendingObject.id) }
   }
  }
}
