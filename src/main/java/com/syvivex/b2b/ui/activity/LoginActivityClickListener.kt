/*
 * Routes a click by classId. A value of 0 casts the held object to LoginActivity and runs its
 * login flow. Any other value casts it to ClientTabFragment and opens the product screen for the
 * current client. If the object does not match, the cast throws.
 */
package com.syvivex.b2b.ui.activity

import android.view.View
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.fragment.ClientTabFragment

class LoginActivityClickListener(private val view: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(classId) {
            0 -> {
                view as LoginActivity
                view.showProgressDialog()
                view.viewModel.login().singleObserve(view) {
                    view.hideProgressDialog()
                    MainActivity.start(view)
                }
            }
            else -> {
                view as ClientTabFragment
                // Nothing opens when the current client's ref is null.
                view.viewModel.currentClient.ref?.let {
                    ProductPortraitActivity.start(view.requireContext(), it)
                }
            }
        }
    }

}
