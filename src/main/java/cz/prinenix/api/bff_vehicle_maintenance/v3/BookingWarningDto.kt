/*
 * Describes one booking warning as six optional Moshi-bound fields covering icon, message ID,
 * notification ID, priority and text.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * Here notificationId is a Long and is read from a JSON number, while BookingExtrasDto reads its
 * notificationId from a JSON string.
 */
data class BookingWarningDto (

    @Json(name = "iconColor")
    val iconColor: kotlin.String? = null,

    @Json(name = "iconName")
    val iconName: kotlin.String? = null,

    @Json(name = "messageId")
    val messageId: kotlin.String? = null,

    @Json(name = "notificationId")
    val notificationId: kotlin.Long? = null,

    @Json(name = "priority")
    val priority: kotlin.Int? = null,

    @Json(name = "text")
    val text: kotlin.String? = null

)
