/*
 * Moshi-mapped wrapper holding a single Salesforce contact identifier string.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class SalesforceContactDto(
    @Json(name = "contactId") val contactId: String,
)
