package app.callback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A callback that hands its argument to a suspended caller. Kind 1 (RequestHandler's warning callback) resumes the
 * caller waiting for the user's answer to a warning with that answer. A continuation already resumed or cancelled
 * is not resumed again. Any other kind is built by no caller and throws [IllegalStateException].
 */
class ContinuationCallback(private val continuation: Continuation<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(answer: Any?) {
        when (kind) {
            1 -> {
                val waiting = continuation
                if (waiting is kotlinx.coroutines.CancellableContinuation<Any?>) {
                    if (waiting.isActive) waiting.resume(answer)
                } else {
                    waiting.resume(answer)
                }
            }
            else -> throw IllegalStateException("ContinuationCallback kind $kind is built by no caller")
        }
    }
}
