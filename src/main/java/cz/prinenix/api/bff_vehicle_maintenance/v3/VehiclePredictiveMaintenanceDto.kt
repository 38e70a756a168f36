/*
 * Wraps the predictive maintenance setting, which is nullable and defaults to null.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

data class VehiclePredictiveMaintenanceDto(
    @Json(name = "setting")
    val setting: VehiclePredictiveMaintenanceSettingDto? = null,
)
