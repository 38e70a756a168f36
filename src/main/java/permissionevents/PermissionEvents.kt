package permissionevents

import kotlinx.coroutines.flow.MutableSharedFlow
import permissiontypes.AppPermission

sealed interface PermissionEvent

/** Asks to check again whether [permission] is granted. */
data class PermissionCheckRequested(val permission: AppPermission) : PermissionEvent

/** Asks the user to grant [permission]. */
data class PermissionRequested(val permission: AppPermission) : PermissionEvent

/**
 * The channel through which checks and requests reach the permission handler; the buffer holds
 * one check for every permission, as the activity asks for all of them at once.
 */
class PermissionEvents {
    val events = MutableSharedFlow<PermissionEvent>(extraBufferCapacity = AppPermission.entries.size)
}
