/*
 * Single notification as mapped by Moshi: title, body, sendDate and category are required, while
 * vin, imageUrl and links default to null when absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class NotificationDto(
    @Json(name = "title")
    val title: String,

    @Json(name = "body")
    val body: String,

    @Json(name = "sendDate")
    val sendDate: OffsetDateTime,

    @Json(name = "category")
    val category: String,

    @Json(name = "vin")
    val vin: String? = null,

    @Json(name = "imageUrl")
    val imageUrl: String? = null,

    @Json(name = "links")
    val links: List<NotificationLinkDto>? = null

)
