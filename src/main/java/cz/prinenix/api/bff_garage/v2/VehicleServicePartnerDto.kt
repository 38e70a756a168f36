/*
 * Points a vehicle to its service partner by a string identifier.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class VehicleServicePartnerDto (

    @Json(name = "servicePartnerId")
    val servicePartnerId: String

)
