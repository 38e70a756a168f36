/*
 * Mandatory consent as JSON; only consented is required, and either link defaults to null when
 * absent.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class MandatoryConsentDto(

    @Json(name = "consented")
    val consented: Boolean,

    @Json(name = "termsAndConditionsLink")
    val termsAndConditionsLink: String? = null,

    @Json(name = "dataPrivacyLink")
    val dataPrivacyLink: String? = null
)
