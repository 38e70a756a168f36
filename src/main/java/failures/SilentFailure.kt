package failures

/**
 * A failure that the screen shows no error for (the card enrollment's error reporting skips it, as it skips cache
 * failures).
 */
class SilentFailure(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
