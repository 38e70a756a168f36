/*
 * Charging section of the widget payload: the state as raw text, the charge percentage and the
 * minutes until full, all nullable.
 */
package cz.prinenix.api.bff_widgets.v2

import com.squareup.moshi.Json

data class WidgetChargingStatusDto (

    @Json(name = "state")
    val state: kotlin.String? = null,

    @Json(name = "stateOfChargeInPercent")
    val stateOfChargeInPercent: kotlin.Int? = null,

    @Json(name = "remainingTimeToFullyChargedInMinutes")
    val remainingTimeToFullyChargedInMinutes: kotlin.Int? = null
) {

}
