package rewards

/**
 * A reward that can still be redeemed. It holds only the point cost, with no pickup or dealer
 * details.
 */
data class AvailableReward(
    val id: String,
    val name: String,
    val description: String,
    val detailedDescription: String,
    /*
    Points required represents the number of points needed to
    redeem the reward
     */
    val pointsRequired: Int,
    val imageUrls: List<String>,
)
