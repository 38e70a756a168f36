/*
 * Describes a redeemed reward; hasMultipleImages is true only with two or more image URLs, so an
 * empty list gives false.
 */
package app.account

data class RedeemedRewardState(
    val id: String,
    val name: String,
    val imageUrls: List<String>
) {
    val hasMultipleImages = imageUrls.size > 1
}
