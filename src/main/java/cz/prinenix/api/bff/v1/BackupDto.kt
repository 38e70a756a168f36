/*
 * Moshi JSON backup envelope with a required type string plus optional charging and
 * air-conditioning backups, each defaulting to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class BackupDto(

    @Json(name = "type")
    val type: String,

    @Json(name = "chargingBackup")
    val chargingBackup: ChargingBackupDto? = null,

    @Json(name = "airConditioningBackup")
    val airConditioningBackup: AirConditioningBackupDto? = null

)
