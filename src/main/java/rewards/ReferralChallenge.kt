/*
 * Referral challenge with display text, points and counts of total versus completed activities.
 */
package rewards

data class ReferralChallenge (
    val name: String,
    val description: String,
    val detailedDescription: String,
    val points: Int,
    val imageUrl: String,
    val totalActivities: Int,
    val completedActivities: Int
)
