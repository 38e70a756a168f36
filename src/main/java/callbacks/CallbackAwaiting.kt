package callbacks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until [block] hands its result to the completion it gets; a completion that is never
 * called keeps the caller suspended until it is cancelled.
 */
suspend fun <T> awaitCallback(block: (completion: (T) -> Unit) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block { result -> if (continuation.isActive) continuation.resume(result) }
    }

/**
 * Starts [block] at once and gives its callback result as a [Deferred] to await later.
 */
fun <T> asyncWithCallback(block: (completion: (T) -> Unit) -> Unit): Deferred<T> =
    CompletableDeferred<T>().also { deferred -> block { result -> deferred.complete(result) } }
