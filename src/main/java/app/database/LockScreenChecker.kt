package app.database

import android.app.KeyguardManager
import android.content.Context

/**
 * Tells whether the device is protected by a lock screen (PIN, pattern or password), which the
 * stored car session keys require.
 */
class LockScreenChecker(
    val context: Context,
    private val keyguardManager: KeyguardManager,
) {
    val isDeviceSecure: Boolean
        get() = keyguardManager.isDeviceSecure
}
