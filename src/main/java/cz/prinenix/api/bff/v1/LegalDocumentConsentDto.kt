/*
 * Moshi shape holding a consent flag next to the terms-and-conditions and data-privacy links, all
 * three declared non-null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LegalDocumentConsentDto (

    @Json(name = "consented")
    val consented: Boolean,

    @Json(name = "termsAndConditionsLink")
    val termsAndConditionsLink: String,

    @Json(name = "dataPrivacyLink")
    val dataPrivacyLink: String

)
