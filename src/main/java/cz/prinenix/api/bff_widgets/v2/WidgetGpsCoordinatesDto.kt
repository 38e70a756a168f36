/*
 * Latitude and longitude pair in which both fields are required and non-null.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class WidgetGpsCoordinatesDto (

    @Json(name = "latitude")
    val latitude: kotlin.Double,

    @Json(name = "longitude")
    val longitude: kotlin.Double
) {

}
