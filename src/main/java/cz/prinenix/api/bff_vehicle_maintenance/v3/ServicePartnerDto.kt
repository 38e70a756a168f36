package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * A service partner (workshop): where it is, how to reach it and when it is open. distanceInKm is
 * set only when the partner was found by a search around a position.
 */
data class ServicePartnerDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "partnerNumber")
    val partnerNumber: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "location")
    val location: ServicePartnerLocationDto,
    @Json(name = "address")
    val address: ServicePartnerAddressDto,
    @Json(name = "distanceInKm")
    val distanceInKm: Double? = null,
    @Json(name = "contact")
    val contact: ServicePartnerContactDto? = null,
    @Json(name = "openingHours")
    val openingHours: List<ServicePartnerOpeningHoursDto>? = null,
)
