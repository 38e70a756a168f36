/*
 * Consent state as JSON: a consented flag plus a required link.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class LinkConsentDto(

    @Json(name = "consented")
    val consented: Boolean,

    @Json(name = "link")
    val link: String
)
