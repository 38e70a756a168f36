/*
 * Holds a vehicle's capabilities list and error list; either may be null.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class VehicleCapabilitiesDto (

    @Json(name = "capabilities")
    val capabilities: List<CapabilityDto>? = null,

    @Json(name = "errors")
    val errors: List<ErrorDto>? = null

)
