/*
 * Callbacks a biometric prompt caller implements for success, failure, errors and a failed bypass.
 */
package com.syvivex.b2b.ui.biometry

import androidx.biometric.BiometricPrompt

interface BiometricListener {
  fun onSuccess(result: BiometricPrompt.AuthenticationResult)
  fun onFailed()
  fun onError(errorCode: Int, errString: String)
  fun onBypassFailed()
}
