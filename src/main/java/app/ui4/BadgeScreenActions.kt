package app.ui4

import app.account.BadgeUiState
import app.account.ChallengeViewModel
import app.loyalty.ChallengeEvent

// The badge screen's actions on its view model (BadgeScreen passes them to BadgeContent).

private val ChallengeViewModel.badgeState: BadgeUiState get() = state as BadgeUiState

/** The error was shown and dismissed: the screen shows its content again. */
fun ChallengeViewModel.onErrorConsumed() {
    updateState(badgeState.copy(error = null))
}

/** The "Collect" button: posts a changed-challenges event to the challenge history. */
fun ChallengeViewModel.onCollectBadges() {
    challengeCache.post(ChallengeEvent(true))
}

/** The pager settled on [index]: the arrows follow it. */
fun ChallengeViewModel.onCurrentBadgeIndexChanged(index: Int) {
    setSelectedIndex(index)
}

/** One badge back, never below the first. */
fun ChallengeViewModel.onLeftArrow() {
    setSelectedIndex((badgeState.currentBadgeIndex - 1).coerceAtLeast(0))
}

/** One badge on, never past the last. */
fun ChallengeViewModel.onRightArrow() {
    val current = badgeState
    setSelectedIndex((current.currentBadgeIndex + 1).coerceAtMost(current.collectedBadges.size - 1))
}
