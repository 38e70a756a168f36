/*
 * Battery part of a vehicle specification, with capacity as a whole number of kWh.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleSpecificationBatteryDto(
    @Json(name = "capacityInKWh")
    val capacityInKWh: kotlin.Int,

)
