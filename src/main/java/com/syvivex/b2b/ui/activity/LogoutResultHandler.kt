/*
 * Ignores the logout result; hides progress, closes the main activity and opens login.
 */
package com.syvivex.b2b.ui.activity

class LogoutResultHandler(private val activity: MainActivity) : (Any) -> Unit {
    override fun invoke(res: Any) {
        activity.hideProgressDialog()
        activity.finish()
        NewLoginActivity.start(activity, false)
    }

}
