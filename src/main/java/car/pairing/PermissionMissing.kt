/*
 * A pairing state that names the required permission that is not granted.
 */
package car.pairing

data class PermissionMissing(val permission: Permission) : PairingState
