/*
 * Creates an AES Android Keystore key bound to user authentication and runs BiometricPrompt with a
 * cipher built on it. initKey generates the key, only on API 24 and above. initCipherAndShowDialog
 * initializes the cipher for encryption or decryption and shows the prompt. Callers must assign
 * biometricPrompt and promptInfo first. Decryption also needs iv, which the auth callback sets
 * after a successful encrypting authentication.
 */
package com.syvivex.b2b.ui.biometry

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class SecureBiometricManager(val context: Context?, val biometricListener: BiometricListener) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var iv: ByteArray
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    companion object {
        private const val KEYSTORE_NAME = "AndroidKeyStore"
        private const val KEY_APLIAS = "68783a0b-647e-4496-a57d-ed524fc8ee36"

        @JvmStatic
        fun initKey() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The key uses CBC with PKCS7 padding and needs user authentication for every use
                // (validity -1). It is invalidated when new biometrics are enrolled. Below API 24
                // no key is generated.
                val keyGenParams = KeyGenParameterSpec.Builder(
                    KEY_APLIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .setUserAuthenticationValidityDurationSeconds(-1)
                    .build()
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME)
                keyGenerator.init(keyGenParams)
                keyGenerator.generateKey()
            }
        }
    }

    fun initCipherAndShowDialog(decrypt: Boolean, cipher: Cipher, key: SecretKey) {
        // Encryption lets the cipher choose a fresh IV; decryption must reuse the IV saved from
        // that encryption.
        if (!decrypt) cipher.init(Cipher.ENCRYPT_MODE, key)
        else cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }
}
