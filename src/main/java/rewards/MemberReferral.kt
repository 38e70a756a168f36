/*
 * Immutable referral offer: display text, image, points value and activity progress counts.
 */
package rewards

data class MemberReferral (
    val referralCode: String,
    val name: String,
    val description: String,
    val detailedDescription: String,
    val points: Int,
    val imageUrl: String,
    val totalActivities: Int,
    val completedActivities: Int
)
