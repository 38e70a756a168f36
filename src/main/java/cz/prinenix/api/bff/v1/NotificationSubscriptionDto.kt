/*
 * Request body for createNotificationSubscription describing the device: platform, app version and
 * language are required, while platform version, commissionId, token type, related activity tokens
 * and device status default to null when omitted.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NotificationSubscriptionDto(
    @Json(name = "devicePlatform")
    val devicePlatform: String,

    @Json(name = "appVersion")
    val appVersion: String,

    @Json(name = "language")
    val language: String,

    @Json(name = "devicePlatformVersion")
    val devicePlatformVersion: String? = null,

    @Json(name = "commissionId")
    val commissionId: String? = null,

    @Json(name = "deviceTokenType")
    val deviceTokenType: String? = null,

    @Json(name = "relatedActivityTokens")
    val relatedActivityTokens: List<LiveActivityTokenDto>? = null,

    @Json(name = "deviceStatus")
    val deviceStatus: String? = null

)
