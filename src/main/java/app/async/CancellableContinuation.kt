package app.async

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A suspension point that a callback ends: the caller builds it over its own intercepted continuation ([delegate]),
 * calls [initialize], hands it to whoever answers (it is a [Continuation]) and returns [awaitResult]. An answer that
 * comes before [awaitResult] is returned at once; a later one resumes [delegate]. Only the first answer counts.
 *
 * When the caller's job is cancelled while it waits, the [onCancel] handler runs with the cause and the caller is
 * resumed with that cancellation; an answer after that is dropped. [resumeMode] is kotlinx's dispatch mode (1, the
 * cancellable mode, for every caller here) and is kept for them to read.
 */
class CancellableContinuation(
    val resumeMode: Int,
    private val delegate: Continuation<Any?>,
) : Continuation<Any?> {

    private object Undecided
    private object Waiting

    /** [Undecided] until an answer or [awaitResult]; then the answer ([Result]) or [Waiting]. */
    private val state = AtomicReference<Any?>(Undecided)

    /** Set once the caller has been answered or cancelled, so that nothing resumes it twice. */
    private val done = java.util.concurrent.atomic.AtomicBoolean(false)

    @Volatile
    private var cancelHandler: ((Throwable?) -> Any?)? = null

    /** A child of the caller's job: cancelled with it, completed once the caller is answered. */
    private var waiter: CompletableJob? = null

    override val context: CoroutineContext get() = delegate.context

    /** True until the caller is answered or cancelled. */
    val isActive: Boolean get() = !done.get()

    /** Ties the wait to the caller's job, so that cancelling the job ends the wait. */
    fun initialize() {
        val parent = delegate.context[Job] ?: return
        val child = Job(parent)
        waiter = child
        child.invokeOnCompletion { cause ->
            if (cause != null) cancel(cause)
        }
    }

    /** [handler] runs, with the cause, when the caller is cancelled while it waits. */
    fun onCancel(handler: (Throwable?) -> Any?) {
        cancelHandler = handler
    }

    override fun resumeWith(result: Result<Any?>) {
        if (!done.compareAndSet(false, true)) return
        waiter?.complete()
        deliver(result)
    }

    private fun cancel(cause: Throwable) {
        if (!done.compareAndSet(false, true)) return
        cancelHandler?.invoke(cause)
        deliver(Result.failure(cause))
    }

    private fun deliver(result: Result<Any?>) {
        // Before awaitResult the answer is kept for it to return; after, the caller is resumed.
        if (state.compareAndSet(Undecided, result)) return
        delegate.resumeWith(result)
    }

    /** The answer when it has already come (an error is thrown), else [COROUTINE_SUSPENDED]. */
    fun awaitResult(): Any? {
        if (state.compareAndSet(Undecided, Waiting)) return COROUTINE_SUSPENDED
        @Suppress("UNCHECKED_CAST")
        return (state.get() as Result<Any?>).getOrThrow()
    }
}
