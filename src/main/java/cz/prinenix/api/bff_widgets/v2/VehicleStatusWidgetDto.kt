/*
 * Moshi-mapped widget payload that groups the vehicle, vehicle status, charging and parking
 * sections under their JSON keys. Each section is nullable and defaults to null, so callers must
 * handle any absent part.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class VehicleStatusWidgetDto (

    @Json(name = "vehicle")
    val vehicle: cz.prinenix.api.bff_widgets.v2.WidgetVehicleDto? = null,

    @Json(name = "vehicleStatus")
    val vehicleStatus: cz.prinenix.api.bff_widgets.v2.WidgetVehicleStatusDto? = null,

    @Json(name = "chargingStatus")
    val chargingStatus: cz.prinenix.api.bff_widgets.v2.WidgetChargingStatusDto? = null,

    @Json(name = "parkingPosition")
    val parkingPosition: cz.prinenix.api.bff_widgets.v2.WidgetParkingPositionDto? = null
) {

}
