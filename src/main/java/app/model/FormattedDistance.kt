package app.model

/**
 * A value paired with the time stamp it belongs to, e.g. a key and the creation time in its alias.
 */
data class FormattedDistance<out T>(val timestamp: Long, val value: T)
