package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 *
 * @param currentSpin Current S-PIN to verify
 */

data class SpinDto(

    @Json(name = "currentSpin")
    val currentSpin: kotlin.String,

    )
