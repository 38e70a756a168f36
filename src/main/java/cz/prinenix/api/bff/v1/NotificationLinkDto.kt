/*
 * Name and reference pair for a notification link; both are nullable.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NotificationLinkDto(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "ref")
    val ref: String? = null

)
