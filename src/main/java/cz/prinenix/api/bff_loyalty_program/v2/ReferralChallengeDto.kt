/*
 * Moshi-mapped referral challenge with display texts, a points value, an image URL and progress
 * given as two counts.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Progress is kept exactly as received, so one of three activities done arrives as totalActivities
 * 3 and completedActivities 1.
 */
data class ReferralChallengeDto(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "detailedDescription") val detailedDescription: String,
    @Json(name = "points") val points: Int,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "totalActivities") val totalActivities: Int,
    @Json(name = "completedActivities") val completedActivities: Int,
)
