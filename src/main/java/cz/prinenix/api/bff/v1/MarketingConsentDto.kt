/*
 * Marketing consent as Moshi reads it: a consent flag with its title, text and disclaimer, all
 * required.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MarketingConsentDto(
    @Json(name = "consented")
    val consented: Boolean,
    @Json(name = "text")
    val text: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "disclaimer")
    val disclaimer: String
)
