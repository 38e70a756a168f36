/*
 * Marketing consent payload for Moshi: a consented flag plus title and text, none nullable.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class MarketingConsentDto(
    @Json(name = "consented")
    val consented: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "text")
    val text: String
)
