/*
 * Holds the terms-and-conditions and data-privacy links as two required strings mapped by Moshi.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class TermsOfUseConsentDto(
    @Json(name = "termsAndConditionsLink")
    val termsAndConditionsLink: String,
    @Json(name = "dataPrivacyLink")
    val dataPrivacyLink: String
)
