/*
 * Wraps the equipment list returned by VehicleInformationApi.getActiveVehicleEquipment.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleEquipmentResponseDto(
    @Json(name = "equipment") val equipment: List<VehicleEquipmentDto>,
)
