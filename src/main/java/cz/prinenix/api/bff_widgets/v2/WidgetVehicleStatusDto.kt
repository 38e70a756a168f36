/*
 * Carries an optional door-lock state string and an optional driving range in kilometres, each
 * bound to its JSON key.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class WidgetVehicleStatusDto(
    @Json(name = "doorsLocked")
    val doorsLocked: String? = null,
    @Json(name = "drivingRangeInKm")
    val drivingRangeInKm: Int? = null
)
