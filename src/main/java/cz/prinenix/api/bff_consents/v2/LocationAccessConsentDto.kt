/*
 * Location access consent as JSON: a consented flag and two links, all non-null with no defaults.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class LocationAccessConsentDto(

    @Json(name = "consented")
    val consented: Boolean,

    @Json(name = "termsAndConditionsLink")
    val termsAndConditionsLink: String,

    @Json(name = "dataPrivacyLink")
    val dataPrivacyLink: String
)
