/*
 * Moshi JSON request body carrying only a required vin string.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ApplyVehicleServicesBackupRequestDto(

    @Json(name = "vin")
    val vin: String

)
