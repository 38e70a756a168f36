package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Equipment of an ordered (not yet delivered) vehicle, in the same shape as a delivered one's.
 */
data class OrderedVehicleEquipmentResponseDto(
    @Json(name = "equipment") val equipment: List<VehicleEquipmentDto>,
)
