package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import permissiontypes.AppPermission
import permissiontypes.PermissionResult

/**
 * Tells whether a runtime permission is granted: asked of the platform through the activity the
 * handler is attached to, else the handler's last known state.
 */
class PermissionChecker(private val handler: PermissionHandler) {

    suspend fun check(permission: AppPermission): PermissionResult {
        val activity = handler.activityReference?.get()
        // A permission counts as granted when any of its platform permissions is.
        val granted = if (activity != null) {
            permission.permissions.any {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            handler.manager.state.value.any { it.permission.name == permission.name && it.granted }
        }
        return PermissionResult(permission, granted)
    }
}
