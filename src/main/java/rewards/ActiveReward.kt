/*
 * Holds a reward's pickup date-time, redemption page URL, status and image URLs, plus a dealer
 * that may be null.
 */
package rewards

import java.time.OffsetDateTime

data class ActiveReward(
    val id: String,
    val name: String,
    val description: String,
    val detailedDescription: String,
    val pickupDatetime: OffsetDateTime,
    val redemptionPageUrl: String,
    val dealer: Dealer?,
    val status: RewardStatus,
    val imageUrls: List<String>,
)
