package app.coroutines

/**
 * What an exhaustive `when` throws when no branch matched (Kotlin's own NoWhenBranchMatchedException, as
 * callbacks.IllegalStateError and app.coroutine5.IllegalStateError name it), as a class here because its callers
 * are Java (`throw new IllegalStateError()`), which can't construct through a typealias.
 */
class IllegalStateError : NoWhenBranchMatchedException()
