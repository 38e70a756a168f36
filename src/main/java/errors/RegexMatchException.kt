package errors

/**
 * A configuration value matched the pattern that its validation forbids.
 */
class RegexMatchException : IllegalArgumentException()
