/*
 * Moshi-mapped gearbox specification carrying one required, non-null gearbox type string.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleSpecificationGearboxDto(
    @Json(name = "type")
    val type: kotlin.String
) {

}
