/*
 * Wrapper holding a required, non-null list of notifications; an empty list is allowed.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NotificationsDto(
    @Json(name = "notifications")
    val notifications: List<NotificationDto>

)
