package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * The user's parking account: its status, holder, address, vehicles and payment cards.
 */
data class ParkingAccountDto(
    @Json(name = "status") val status: ParkingAccountStatusDto,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "address") val address: UserAddressDto,
    @Json(name = "vehicles") val vehicles: List<ParkingAccountVehicleDto>,
    @Json(name = "cards") val cards: List<CardDto>,
)
