package app.loyalty

/**
 * Tells the challenges screen that a challenge changed.
 */
data class ChallengeEvent(val changed: Boolean)
