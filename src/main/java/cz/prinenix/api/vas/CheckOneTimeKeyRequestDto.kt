/*
 * Request body whose only JSON field, oneTimeKey, carries the one-time key.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class CheckOneTimeKeyRequestDto(
    @Json(name = "oneTimeKey")
    val oneTimeKey: String? = null
)
