package app.account

import app.state5.ErrorInfo
import app.state5.Listener

data class BadgeUiState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val collectedBadges: List<Badge>,
    val currentBadgeIndex: Int,
    val isLeftArrowVisible: Boolean,
    val isRightArrowVisible: Boolean
) : Listener {
    /** The collected badges under the name ChallengeViewModel's index step reads. */
    @JvmField val items: List<Badge> = collectedBadges

    /**
     * Prints as State(...) instead of the class name, listing every property in declaration order.
     */
    override fun toString() =
        "State(error=$error, isLoading=$isLoading, collectedBadges=$collectedBadges, " +
            "currentBadgeIndex=$currentBadgeIndex, isLeftArrowVisible=$isLeftArrowVisible, " +
            "isRightArrowVisible=$isRightArrowVisible)"
}
