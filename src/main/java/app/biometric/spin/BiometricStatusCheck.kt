package app.biometric.spin

import android.content.Context
import androidx.biometric.BiometricManager
import app.spin2.BiometricActivatable
import app.spin2.BiometricAvailable
import app.spin2.BiometricStatus
import app.spin2.BiometricUnavailable

/**
 * The device's biometric status that SpinViewModel and BiometricViewModel read: strong biometrics that can
 * authenticate are available, biometric hardware without an enrolled biometric can be switched on, anything
 * else is unavailable.
 */
class BiometricStatusCheck(private val context: Context) {

    operator fun invoke(): BiometricStatus =
        when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricAvailable
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricActivatable
            else -> BiometricUnavailable
        }
}
