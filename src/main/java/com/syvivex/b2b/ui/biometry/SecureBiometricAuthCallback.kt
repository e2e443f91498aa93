/*
 * Forwards BiometricPrompt outcomes to the manager's BiometricListener. Lockout errors are
 * replaced with a fixed message. A failed attempt notifies the listener and then cancels the
 * prompt. On success, the cipher IV is stored in the manager before onSuccess is called.
 */
package com.syvivex.b2b.ui.biometry

import androidx.biometric.BiometricPrompt

class SecureBiometricAuthCallback(private val manager: SecureBiometricManager) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        var error = errString.toString()
        if(errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT){
            error = "Біометрія відключена. Забагато спроб"
        }
        manager.biometricListener.onError(errorCode, error)
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        manager.biometricListener.onFailed()
        manager.biometricPrompt.cancelAuthentication()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        try {
            // The !! throws if the crypto object, cipher or IV is null; that case is caught below
            // and reported as onBypassFailed. Saving iv lets a later decrypt init reuse it.
            manager.iv = result.cryptoObject?.cipher?.iv!!
            manager.biometricListener.onSuccess(result)
        } catch (ex: NullPointerException) {
            manager.biometricListener.onBypassFailed()
        }
    }
}
