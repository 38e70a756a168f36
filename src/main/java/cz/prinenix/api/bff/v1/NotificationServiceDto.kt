/*
 * Per-service notification switches keyed by id; the push permission is required, while the email
 * permission may be null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NotificationServiceDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "pushNotificationAllowed")
    val pushNotificationAllowed: Boolean,

    @Json(name = "emailNotificationAllowed")
    val emailNotificationAllowed: Boolean? = null

)
