/*
 * Handles one click by classId: 0 opens a WebViewActivity.Link, where MARKET goes to an external
 * ACTION_VIEW intent on its url and every other link opens in WebViewActivity; any other value
 * passes the PendingObject's id to the PendingOrderAdapter's onClickListener.
 */
package com.syvivex.b2b.ui

import android.content.Intent
import android.net.Uri
import android.view.View

import com.syvivex.b2b.data.model.PendingObject
import com.syvivex.b2b.ui.activity.WebViewActivity
import com.syvivex.b2b.ui.adapter.PendingOrderAdapter

class BindingAdapterClickListener4(val classId: Int, val first: Any, val second: Any): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
   when(classId){
    0-> { val link: WebViewActivity.Link = first as WebViewActivity.Link
// This local shadows the clicked view, so the context comes from the bound view.
val view: View = second as View
if (link == WebViewActivity.Link.MARKET) {
  view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
 } else {
  WebViewActivity.start(view.context, link)
 }
 }
else-> { val resendAdapter: PendingOrderAdapter = first as PendingOrderAdapter
val pendingObject: PendingObject = second as PendingObject
resendAdapter.onClickListener?.invoke(pendingObject.id) }
   }
  }
}
