package audio

import permission.AudioPermission

/**
 * Whether the user has granted [permission], as last checked or requested.
 */
data class PermissionResult(val permission: AudioPermission, val granted: Boolean)
