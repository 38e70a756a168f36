/*
 * Carries the JSON body for a session request, with Moshi mapping each property to the key named
 * in its annotation. Every field is an optional string defaulting to null, so a caller fills in
 * only what its request needs.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

/**
 * Values such as success and pin are plain strings rather than typed values, so any formatting is
 * left to the caller. Under Moshi's default settings, null fields are left out of the JSON.
 */
data class SessionRequestDto(
    @Json(name = "externalAppUrl") val externalAppUrl: String? = null,
    @Json(name = "vendor") val vendor: String? = null,
    @Json(name = "consentAppId") val consentAppId: String? = null,
    @Json(name = "vin") val vin: String? = null,
    @Json(name = "modType") val modType: String? = null,
    @Json(name = "simStatus") val simStatus: String? = null,
    @Json(name = "modGeneration") val modGeneration: String? = null,
    @Json(name = "requestedSteps") val requestedSteps: String? = null,
    @Json(name = "success") val success: String? = null,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "cancelUrl") val cancelUrl: String? = null,
    @Json(name = "returnUrlQr") val returnUrlQr: String? = null,
    @Json(name = "pin") val pin: String? = null,
    @Json(name = "sessionRequestType") val sessionRequestType: String? = null,
    @Json(name = "returnUrl") val returnUrl: String? = null,
    @Json(name = "returnUrlCancel") val returnUrlCancel: String? = null,
)
