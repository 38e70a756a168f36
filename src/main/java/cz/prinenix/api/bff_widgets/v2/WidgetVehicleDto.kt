/*
 * Vehicle identity for the widget: display name, license plate and render URL, each nullable and
 * defaulting to null.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class WidgetVehicleDto (

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "licensePlate")
    val licensePlate: kotlin.String? = null,

    @Json(name = "renderUrl")
    val renderUrl: kotlin.String? = null
) {

}
