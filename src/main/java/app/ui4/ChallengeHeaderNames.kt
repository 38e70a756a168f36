package app.ui4

import app.account.ChallengesUiState

// The challenge list headers' names for the challenges state (ListHeaderLambda).

/**
 * The tappable text at the end of the active challenges' header. The active section neither opens nor closes
 * (challengeItems draws it without a toggle), so its header carries no such text.
 */
val ChallengesUiState.label: String? get() = null

/**
 * The tappable text at the end of the available challenges' header. The state holds no text for it (the section's
 * opening and closing is a flag, isToBeCompletedChallengesExpanded, that the header's onClick flips), so none shows.
 */
val ChallengesUiState.extra: String? get() = null
