package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * A service booking request: mileage in whole kilometres, the requested service operations and the
 * booking add-ons (dates, note, courtesy car).
 */
data class ServiceBookingRequestDto(
    @Json(name = "vehicleMileage")
    val vehicleMileage: Int? = null,
    @Json(name = "serviceOperation")
    val serviceOperation: List<BookingExtrasDto>,
    @Json(name = "config")
    val config: BookingAddOnsDto,
)
