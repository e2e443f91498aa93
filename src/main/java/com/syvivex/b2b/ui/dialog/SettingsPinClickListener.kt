/*
 * Handles a settings tap by opening PinCodeMonoActivity in one of two modes. If a pin code is
 * already stored, it opens with creation off and flag 1000. Otherwise it turns on useBiometric and
 * opens with creation on and flag 1001.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Intent
import android.view.View
import com.syvivex.b2b.ui.activity.SettingsActivity
import com.syvivex.b2b.ui.biometry.PinCodeMonoActivity

class SettingsPinClickListener(private val activity: SettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        if (viewModel.projectUrls.pinCode.isNotEmpty()) {
            val intent = Intent(activity, PinCodeMonoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("KEY_IS_PASSWORD_CREATING", false)
            intent.putExtra("PIN_CODE_FLAG_EXTRA_KEY", 1000)
            activity.startActivity(intent)
        } else {
            // This is set before the creation screen starts, whatever that screen later does.
            viewModel.projectUrls.useBiometric = true

            val intent = Intent(activity, PinCodeMonoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("KEY_IS_PASSWORD_CREATING", true)
            intent.putExtra("PIN_CODE_FLAG_EXTRA_KEY", 1001)
            activity.startActivity(intent)
        }
    }
}
