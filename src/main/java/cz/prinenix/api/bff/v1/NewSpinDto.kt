/*
 * Carries a required new spin string as the single JSON field newSpin.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NewSpinDto(
    @Json(name = "newSpin")
    val newSpin: String,
)
