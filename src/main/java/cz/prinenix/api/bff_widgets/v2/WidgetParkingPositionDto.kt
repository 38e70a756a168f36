/*
 * Parking section of the widget payload: a textual state, map links, coordinates and an address.
 * All four are nullable and default to null.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class WidgetParkingPositionDto (

    @Json(name = "state")
    val state: kotlin.String? = null,

    @Json(name = "maps")
    val maps: cz.prinenix.api.bff_widgets.v2.WidgetParkingPositionMapsDto? = null,

    @Json(name = "gpsCoordinates")
    val gpsCoordinates: cz.prinenix.api.bff_widgets.v2.WidgetGpsCoordinatesDto? = null,

    @Json(name = "formattedAddress")
    val formattedAddress: kotlin.String? = null
) {

}
