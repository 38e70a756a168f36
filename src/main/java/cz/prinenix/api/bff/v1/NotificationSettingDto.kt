/*
 * Response body of getNotificationSettings, holding the list of service permission entries.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NotificationSettingDto(
    @Json(name = "services")
    val services: List<NotificationServiceDto>

)
