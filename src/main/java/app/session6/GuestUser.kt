/*
 * Guest user as shown in lists, keeping the VehicleUser it was mapped from.
 */
package app.session6

import vehicle.user.VehicleUser

data class GuestUser(
    val id: String,
    val fullName: String,
    val nickname: String,
    val profilePictureUrl: String?,
    val isActive: Boolean,
    val vehicleUser: VehicleUser,
)
