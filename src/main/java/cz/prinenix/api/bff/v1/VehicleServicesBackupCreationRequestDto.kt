/*
 * Request body for creating a backup, naming the vehicle by its vin.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleServicesBackupCreationRequestDto(
    @Json(name = "vin")
    val vin: String,

    @Json(name = "backupName")
    val backupName: String,

)
