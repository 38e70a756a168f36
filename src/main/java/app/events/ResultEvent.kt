package app.events

/**
 * Carries the arguments of a result back to whoever waits for it.
 */
data class ResultEvent(val args: String)
