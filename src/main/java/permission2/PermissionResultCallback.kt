/*
 * Handles an activity result in one of two ways chosen by kind. For 0, it reads a map from
 * permission name to granted flag, maps the first recognized platform permission to its app
 * permission and reports it with its flag to the owning ActivityHolder. For any other kind, it
 * emits a success into the owning CustomTabsLauncher's results.
 */
package permission2

import androidx.activity.result.ActivityResultCallback
import app.browser.CustomTabsLauncher
import app.flow3.SuccessResult
import permission.AudioPermission

class PermissionResultCallback(private val owner: Any, kind: Int) : ActivityResultCallback<Any> {
    private val kind: Int = kind
    override fun onActivityResult(value: Any) {
        when (kind) {
            0 -> {
                // Only the first entry that maps to a permission is reported; an empty map, or one
                // with only unknown or fine-location entries, reports nothing.
                val firstNotNullOfOrNull = (value as Map<String, Boolean>).firstNotNullOfOrNull { (permission, granted) ->
                    when (permission) {
                        "android.permission.ACCESS_COARSE_LOCATION" -> AudioPermission.Location
                        // Fine location alone is not reported as a permission result
                        "android.permission.ACCESS_FINE_LOCATION" -> null
                        "android.permission.POST_NOTIFICATIONS" -> AudioPermission.Notification
                        "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN" -> AudioPermission.Bluetooth
                        "android.permission.CAMERA" -> AudioPermission.Camera
                        "android.permission.WRITE_EXTERNAL_STORAGE" -> AudioPermission.WriteDownloadFolder
                        "android.permission.RECORD_AUDIO" -> AudioPermission.RecordAudio
                        else -> null
                    }?.let { Pair(it, granted) }
                }
                if (firstNotNullOfOrNull != null) {
                    (owner as ActivityHolder).onPermissionResult(firstNotNullOfOrNull.first, firstNotNullOfOrNull.second)
                }
            }

            else -> (owner as CustomTabsLauncher).launchConfig.results.tryEmit(SuccessResult(Unit))
        }
    }
}
