/*
 * Third-party offers consent: a required consented flag and its text.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class ThirdPartyOffersConsentDto(
    @Json(name = "consented")
    val consented: Boolean,
    @Json(name = "text")
    val text: String
)
