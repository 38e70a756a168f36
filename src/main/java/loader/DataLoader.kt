package loader

import kotlin.coroutines.Continuation

/**
 * A suspending load without arguments, in its compiled form: it takes the caller's continuation
 * and returns the result or the suspension marker.
 */
fun interface DataLoader {
    fun load(continuation: Continuation<*>): Any?
}
