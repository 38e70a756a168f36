package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 *
 * @param currentSpin Current S-PIN
 * @param newSpin New S-PIN
 */

data class SpinUpdateDto(

    @Json(name = "currentSpin")
    val currentSpin: kotlin.String,

    @Json(name = "newSpin")
    val newSpin: kotlin.String,

    )
