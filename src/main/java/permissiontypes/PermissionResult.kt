package permissiontypes

/**
 * Answer of a permission check or request: whether the permission is granted.
 */
data class PermissionResult(
    val permission: AppPermission,
    val isGranted: Boolean
)
