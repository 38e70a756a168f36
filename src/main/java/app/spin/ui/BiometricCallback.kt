/*
 * Adapts BiometricPrompt's authentication callback to two lambdas: errors pass the message then
 * the code (swapped from the callback's order), and success passes a Spin built from the alias
 * together with the cipher fixed at construction.
 */
package app.spin.ui

import javax.crypto.Cipher

import app.spin2.Spin
import androidx.biometric.BiometricPrompt.AuthenticationCallback as a_2
import androidx.biometric.BiometricPrompt.AuthenticationResult

internal class BiometricCallback internal constructor(
    private val onError: (CharSequence, Int) -> Unit,
    private val onSuccess: (Spin, Cipher) -> Unit,
    private val alias: String,
    private val cipher: Cipher
) : a_2() {
    override fun onAuthenticationError(i: Int, errorString: CharSequence) {
        onError(errorString, i)
    }

    override fun onAuthenticationSucceeded(result: AuthenticationResult) {
        onSuccess(Spin(alias), cipher)
    }
}
