package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Consent as decided by user
 */
data class ConsentDecisionDto(
    @Json(name = "consented") val consented: Boolean,
)
