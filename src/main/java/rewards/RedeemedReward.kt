/*
 * Identifies one redeemed reward by id, with its name and image URLs.
 */
package rewards

data class RedeemedReward (
    val id: String,
    val name: String,
    val imageUrls: List<String>
)
