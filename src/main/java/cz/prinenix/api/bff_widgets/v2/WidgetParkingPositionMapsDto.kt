/*
 * Map link holder whose lightMapUrl is required and non-null.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class WidgetParkingPositionMapsDto (

    @Json(name = "lightMapUrl")
    val lightMapUrl: kotlin.String
) {

}
