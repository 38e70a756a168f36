/*
 * Carries the S-PIN status from the status endpoint, also nested optionally in a verification
 * result.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * The state is a plain string, so nothing here limits it to known values.
 */
data class SpinStatusDto(

    @Json(name = "remainingTries")
    val remainingTries: kotlin.Int,

    @Json(name = "lockedWaitingTimeInSeconds")
    val lockedWaitingTimeInSeconds: kotlin.Int,

    @Json(name = "state")
    val state: kotlin.String,

    )
