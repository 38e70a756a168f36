/*
 * Holds the transaction identifier read from a session response, or null when it is absent.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class SessionResponseDto(
    @Json(name = "transactionId") val transactionId: String? = null
)
