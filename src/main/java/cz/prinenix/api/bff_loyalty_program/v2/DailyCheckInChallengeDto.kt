/*
 * Moshi-mapped challenge length and current streak length, both declared as non-null integers.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class DailyCheckInChallengeDto(
    @Json(name = "challengeLength")
    val challengeLength: Int,
    @Json(name = "streakLength")
    val streakLength: Int
)
