/*
 * One backup entry from the list response. createdAt is an OffsetDateTime, which Moshi reads only
 * when a java.time adapter is registered.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleServicesBackupDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "backupName")
    val backupName: String,

    @Json(name = "vehicleName")
    val vehicleName: String,

    @Json(name = "createdAt")
    val createdAt: java.time.OffsetDateTime,

    @Json(name = "backups")
    val backups: List<BackupDto>,

)
