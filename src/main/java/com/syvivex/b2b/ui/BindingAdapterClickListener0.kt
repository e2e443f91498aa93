/*
 * Handles one click by classId: 0 copies the TextView's current text to the clipboard and toasts
 * the second argument padded with spaces; any other value passes the CartPatternWithCount's id to
 * the PatternsAdapter's onClickListener, if one is set.
 */
package com.syvivex.b2b.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

import com.syvivex.b2b.data.model.CartPatternWithCount
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.adapter.PatternsAdapter

class BindingAdapterClickListener0(val classId: Int, val first: Any, val second: Any): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
   when(classId){
    0-> { val textView: TextView = first as TextView
val textCopy: String = second as String
// If there is no clipboard service, the copy is skipped but the toast still appears.
val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?  
val clip = ClipData.newPlainText ("Order Number", textView.text.toString()) 
clipboard?.setPrimaryClip(clip) 
textView.context.toast("  $textCopy  ", false) }
else-> { val patternsAdapter: PatternsAdapter = first as PatternsAdapter
val item: CartPatternWithCount = second as CartPatternWithCount
patternsAdapter.onClickListener?.invoke(item.id) }
   }
  }
}
