package car.pairing

/**
 * Asks the user for the runtime permissions that pairing needs; the pairing manager calls the
 * suspending members on the main thread.
 */
interface PermissionPrompter {
    suspend fun requestPermission(permission: Permission): PermissionRequestResult

    fun shouldShowRationale(permission: Permission): Boolean

    suspend fun showRationale(permission: Permission): RationaleResult

    /** The permission stayed denied. */
    fun onPermissionDenied(permission: Permission)
}
