/*
 * Request body with one non-null field, name, serialized under key name.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class VehiclePatchDto (

    @Json(name = "name")
    val name: String

)
