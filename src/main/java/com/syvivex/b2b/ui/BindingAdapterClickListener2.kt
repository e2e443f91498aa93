/*
 * Handles one click by classId: 0 copies the TextView's current text to the clipboard and shows
 * the second argument in a custom toast; any other value passes the PendingObject's id to the
 * PendingDeliveryReturnAdapter. The arguments must match the branch's casts, or a
 * ClassCastException is thrown.
 */
package com.syvivex.b2b.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

import com.syvivex.b2b.data.model.PendingObject
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.ui.adapter.PendingDeliveryReturnAdapter

class BindingAdapterClickListener2(val classId: Int, val first: Any, val second: Any): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
   when(classId){
    0-> { val textView: TextView = first as TextView
val textCopy: String = second as String
val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?  
val clip = ClipData.newPlainText ("Order Number", textView.text.toString()) 
clipboard?.setPrimaryClip(clip) 
textView.context.makeCustomToast("  $textCopy  ") }
else-> { val resendAdapter: PendingDeliveryReturnAdapter = first as PendingDeliveryReturnAdapter
val pendingObject: PendingObject = second as PendingObject
// Here the id goes to the resend callback, not to onClickListener.
resendAdapter.onResendClickListener?.invoke(pendingObject.id) }
   }
  }
}
