/*
 * Describes optional search criteria for charging stations, with JSON names mapped by Moshi
 * annotations.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Each criterion is nullable with a null default, so any subset can be set; an empty instance sets
 * none.
 */
data class ChargingStationFilterDto(

    @Json(name = "minChargingPower")
    val minChargingPower: kotlin.Int? = null,

    @Json(name = "maxChargingPower")
    val maxChargingPower: kotlin.Int? = null,

    @Json(name = "availableOnly")
    val availableOnly: kotlin.Boolean? = null,

    @Json(name = "paymentMethods")
    val paymentMethods: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "capabilities")
    val capabilities: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "amenities")
    val amenities: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "connectorTypes")
    val connectorTypes: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "chargingOperators")
    val chargingOperators: kotlin.collections.List<kotlin.String>? = null

)
