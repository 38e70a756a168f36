/*
 * Models one challenge with its campaign type and status, enrollment flag, points, completed and
 * total activity counts, and display flags. The end time, completion time, VIN, vehicle name and
 * eligibility-hint flag may each be null.
 */
package rewards

import java.time.OffsetDateTime

data class Challenge(
    val id: String,
    val type: CampaignType,
    val status: CampaignStatus,
    val enrollmentRequired: Boolean,
    val name: String,
    val description: String,
    val detailedDescription: String,
    val points: Int,
    val imageUrl: String,
    val highlighted: Boolean,
    val displayImage: Boolean,
    val totalActivities: Int,
    val completedActivities: Int,
    val endsAt: OffsetDateTime?,
    val completedAt: OffsetDateTime?,
    val vin: String?,
    val vehicleName: String?,
    val showEligibilityHint: Boolean?
)
