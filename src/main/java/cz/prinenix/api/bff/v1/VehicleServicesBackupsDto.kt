/*
 * Wrapper around the vehicleServicesBackups array that the list endpoint returns as its body.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleServicesBackupsDto(
    @Json(name = "vehicleServicesBackups")
    val vehicleServicesBackups: List<VehicleServicesBackupDto>,

)
