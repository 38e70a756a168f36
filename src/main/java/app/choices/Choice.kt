package app.choices

/**
 * The answer given to a yes/no prompt, reported by the prompt's toggle callback.
 */
sealed interface Choice

data object PositiveChoice : Choice

data object NegativeChoice : Choice
