package app.state

/**
 * Common type of the screen states that a view model exposes to its screen.
 */
interface UiState
