package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Creates a parking account for the user with this name, email and address.
 */
data class ParkingAccountDemandDto(
    @Json(name = "address") val address: UserAddressDto,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
)
