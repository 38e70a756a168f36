/*
 * Immutable record pairing a continuation's result with optional cancellation callbacks, a resume
 * token and a cancellation cause.
 */
package app.coroutine5

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: ((Throwable?) -> Unit)? = null,
    @JvmField val onCancellation: Function3<*, *, *, *>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null,
)
