/*
 * Body for updateNotificationSettings: a required vin plus the service entries to apply.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NotificationSettingsUpdateDto(
    @Json(name = "vin")
    val vin: String,

    @Json(name = "services")
    val services: List<NotificationServiceDto>

)
