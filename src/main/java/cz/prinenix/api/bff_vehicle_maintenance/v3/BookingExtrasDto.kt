/*
 * Carries an optional notification ID and text, each bound by Moshi to its same-named JSON key.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

data class BookingExtrasDto (

    @Json(name = "notificationId")
    val notificationId: kotlin.String? = null,

    @Json(name = "text")
    val text: kotlin.String? = null

)
