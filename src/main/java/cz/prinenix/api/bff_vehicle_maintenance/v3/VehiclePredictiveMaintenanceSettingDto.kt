package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * Predictive maintenance preferences: an activation flag, a preferred channel, and email and phone
 * contacts. Every field, the flag included, is nullable and defaults to null.
 */
data class VehiclePredictiveMaintenanceSettingDto(
    @Json(name = "serviceActivated")
    val serviceActivated: Boolean? = null,
    @Json(name = "preferredChannel")
    val preferredChannel: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
)
