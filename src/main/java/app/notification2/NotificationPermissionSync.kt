/*
 * Records once whether notification permission is granted: handle delegates to
 * syncPermissionResult, which reads a stored preference and, only when none is present yet, asks
 * the permission checker and saves the boolean. After that first save, later calls return early
 * and leave the saved value unchanged, even if permission changes.
 */
package app.notification2

import app.action3.SuspendHandler
import app.notification4.NotificationChannelManager
import app.permission.PermissionChecker2
import app.permission.AudioPermission

class NotificationPermissionSync(
    private val appPermissionProvider: PermissionChecker2,
    private val store: ChargeStatements
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(unit: Unit) {
        syncPermissionResult()
    }

    suspend fun syncPermissionResult() {
        val hasPermissionResult = (store as NotificationChannelManager).store.getPrefs(
            PERMISSION_REQUEST_RESULT
        )
        if (hasPermissionResult != null) {
            // already synced
            return
        }
        // Reached only while nothing is stored, so this result becomes the lasting record.
        val isGranted =
            appPermissionProvider(
                AudioPermission.Notification
            ).granted
        (store as NotificationChannelManager).store.setBoolean(isGranted, PERMISSION_REQUEST_RESULT)
    }

    companion object {

        private const val PERMISSION_REQUEST_RESULT = "notification_permission_request_result"
    }
}
