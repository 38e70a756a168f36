/*
 * Moshi data class of five nullable charging settings, each defaulting to null so any subset can
 * be built or read.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ChargingBackupDto(
    @Json(name = "chargeLimit") val chargeLimit: Int? = null,
    @Json(name = "immediateCharging") val immediateCharging: Boolean? = null,
    @Json(name = "batteryCareMode") val batteryCareMode: Boolean? = null,
    @Json(name = "cableLock") val cableLock: Boolean? = null,
    @Json(name = "reducedCurrent") val reducedCurrent: Boolean? = null,
)
