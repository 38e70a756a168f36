/*
 * Moshi-mapped user consents: legal document consent is required, and marketing consent may be
 * absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class UsersConsentsDto(
    @Json(name = "legalDocumentConsent") val legalDocumentConsent: LegalDocumentConsentDto,
    @Json(name = "marketingConsent") val marketingConsent: MarketingConsentDto? = null,
)
