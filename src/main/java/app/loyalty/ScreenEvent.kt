package app.loyalty

/**
 * Tells the rewards screen whether it is shown.
 */
data class ScreenEvent(val visible: Boolean)
