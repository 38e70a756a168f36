package errors

/**
 * What an exhaustive branch throws when no branch matched (Kotlin's own NoWhenBranchMatchedException, as
 * app.coroutine5.IllegalStateError), as a class for the Java callers (app.velmetro.viewmodel.StateEmitter) that
 * construct it under this name.
 */
class IllegalStateError : NoWhenBranchMatchedException()
