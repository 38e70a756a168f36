/*
 * Holds one render mode for the light theme and one for the dark theme.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json

data class VehicleRendersDto(
    @Json(name = "lightMode")
    val lightMode: VehicleRenderModeDto,
    @Json(name = "darkMode")
    val darkMode: VehicleRenderModeDto
)
