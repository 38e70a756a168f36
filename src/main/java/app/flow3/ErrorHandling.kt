package app.flow3

/**
 * Hands an error result to [action] before passing the result on unchanged; a success is passed on
 * untouched. The receiver must be a settled result (a profile or request outcome), or the cast throws.
 */
suspend fun Any?.onError(action: suspend (ErrorResult) -> Unit): SettledResult<*> {
    val result = this as SettledResult<*>
    if (result is ErrorResult) action(result)
    return result
}
