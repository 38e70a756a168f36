/*
 * Immutable badge-carousel screen state: loading and error flags, the collected badges, the
 * selected index and whether each arrow shows. It exposes the badge list a second time as items,
 * offers a Java-callable copy driven by a bit mask, and prints itself under the label State rather
 * than its class name.
 */
package app.account

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Instances compare by all six constructor properties; items is declared in the body, so equals
 * and copy ignore it, and it always mirrors collectedBadges.
 */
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
     * Bits are 1 error, 2 isLoading, 4 collectedBadges, 8 currentBadgeIndex, 16 left arrow, 32
     * right arrow; mask 6 keeps isLoading and the badges and takes the rest from the arguments. A
     * null collectedBadges is only allowed when bit 4 is set, since otherwise the !! throws.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(
            state: BadgeUiState, error: ErrorInfo?, isLoading: Boolean, collectedBadges: List<Badge>?, currentBadgeIndex: Int,
            isLeftArrowVisible: Boolean, isRightArrowVisible: Boolean, mask: Int,
        ): BadgeUiState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            collectedBadges = if ((mask and 4) != 0) state.collectedBadges else collectedBadges!!,
            currentBadgeIndex = if ((mask and 8) != 0) state.currentBadgeIndex else currentBadgeIndex,
            isLeftArrowVisible = if ((mask and 16) != 0) state.isLeftArrowVisible else isLeftArrowVisible,
            isRightArrowVisible = if ((mask and 32) != 0) state.isRightArrowVisible else isRightArrowVisible,
        )
    }

    override fun toString() =
        "State(error=$error, isLoading=$isLoading, collectedBadges=$collectedBadges, " +
            "currentBadgeIndex=$currentBadgeIndex, isLeftArrowVisible=$isLeftArrowVisible, " +
            "isRightArrowVisible=$isRightArrowVisible)"
}
