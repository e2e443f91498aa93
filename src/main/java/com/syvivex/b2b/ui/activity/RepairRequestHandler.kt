/*
 * Takes an anchor token for a repair request and hides the progress dialog, then shows an error
 * toast if the token is null or opens the repair request page in a token web view.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.extensions.toast

class RepairRequestHandler(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(anchorToken: String?) {
        activity.hideProgressDialog()
        if (anchorToken == null) activity.toast("Виникла помилка, спробуйту пізніше", false)
        else {
            var url = "https://portal.example/web-views?anchorToken=$anchorToken&controller=RepairRequest"
            // The client code is appended only when a client is selected, and a null code becomes
            // an empty parameter.
            url = if (activity.accountViewModel.currentClient.isClientSelected() ) {
                url + "&clientCode=" + (activity.accountViewModel.currentClient.code ?: "")
            } else {
                url
            }
            TokenWebViewActivity.start(activity, url)
        }
    }
}
