/*
 * Moshi-mapped charging station search criteria: a charging power range, an availability flag, and
 * lists of authentication methods, operators and partners.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Each criterion is nullable and defaults to null, so a caller sets only the ones it needs.
 */
data class ChargingStationFilterDto(
    @Json(name = "minChargingPower")
    val minChargingPower: Int? = null,

    @Json(name = "maxChargingPower")
    val maxChargingPower: Int? = null,

    @Json(name = "hasAvailableChargingPoint")
    val hasAvailableChargingPoint: Boolean? = null,

    @Json(name = "authenticationMethods")
    val authenticationMethods: List<String>? = null,

    @Json(name = "chargingOperators")
    val chargingOperators: List<String>? = null,

    @Json(name = "vwGroupPartners")
    val vwGroupPartners: List<String>? = null
)
