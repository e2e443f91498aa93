/*
 * Starts an in-app update for the given update info, immediate when forced and flexible otherwise,
 * reporting under the activity's in-app update request code.
 */
package com.syvivex.b2b.ui.activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

class UpdateFlowStarter(
    private val activity: MainActivity,
    private val appUpdateInfo: AppUpdateInfo
) : (Boolean) -> Unit {
    override fun invoke(isForce: Boolean) {
      if (isForce) {
          // The install listener is registered before each flow starts so that state changes reach
          // it; with no update manager, nothing happens.
          activity.appUpdateManager?.apply {
              registerListener(activity.installStateUpdatedListener)
              startUpdateFlowForResult(this@UpdateFlowStarter.appUpdateInfo, AppUpdateType.IMMEDIATE, activity, MainActivity.REQUEST_CODE_IN_APP_UPDATE)
          }
      } else {
          activity.appUpdateManager?.apply {
              registerListener(activity.installStateUpdatedListener)
              startUpdateFlowForResult(this@UpdateFlowStarter.appUpdateInfo, AppUpdateType.FLEXIBLE, activity, MainActivity.REQUEST_CODE_IN_APP_UPDATE)
          }
      }
    }

}
