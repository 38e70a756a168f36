/*
 * Wraps a plain suspend block as a CoroutineScope-receiver lambda, ignoring the scope.
 */
package app.battery

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
internal fun SuspendLambdaRunner(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
