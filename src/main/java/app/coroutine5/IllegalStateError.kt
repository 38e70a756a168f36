package app.coroutine5

/**
 * What an exhaustive `when` throws when no branch matched (Kotlin's own NoWhenBranchMatchedException, as
 * callbacks.IllegalStateError), under the name the Kotlin callers import from here: the crossfade and deferred action
 * branches, and the SDK flow collectors of app.di35, which throw it when a flow they expect never to end completes.
 */
typealias IllegalStateError = kotlin.NoWhenBranchMatchedException
