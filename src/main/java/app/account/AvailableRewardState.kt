/*
 * Holds a reward the member can work toward, with its price, images, remaining points and
 * progress.
 */
package app.account

data class AvailableRewardState(
    val id: String,
    val name: String,
    val rewardPrice: Int,
    val imageUrls: List<String>,
    val remainingPoints: Int,
    val percentageProgress: Float,
    val description: String,
    val detailedDescription: String,
) {
    /**
     * Progress is a fraction, so 1f or more (e.g. 1.2f) counts as complete.
     */
    val isFullyProgressed: Boolean = percentageProgress >= 1f
    val hasMultipleImages = imageUrls.size > 1
}
