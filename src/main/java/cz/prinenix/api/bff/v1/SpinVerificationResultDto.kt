package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Result of a spin verification
 */

data class SpinVerificationResultDto(

    @Json(name = "verificationStatus")
    val verificationStatus: kotlin.String,

    @Json(name = "spinStatus")
    val spinStatus: SpinStatusDto? = null,

    )
