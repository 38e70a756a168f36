/*
 * Holds battery capacity as a whole number, read from key capacityInKWh.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class VehicleSpecificationBatteryDto (

    @Json(name = "capacityInKWh")
    val capacityInKWh: Int

)
