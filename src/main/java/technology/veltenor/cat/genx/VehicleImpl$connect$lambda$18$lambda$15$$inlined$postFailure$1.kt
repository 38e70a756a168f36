/*
 * Keeps a result handler and an ErrorCallbackTask; each invocation calls the handler with the
 * stored task, so delivery can be deferred.
 */
package technology.veltenor.cat.genx

import kotlin.Function0
import kotlin.Function1
import results.ErrorCallbackTask

class ConnectInnerPostFailure(
    internal val resultHandler: Function1<ErrorCallbackTask, Unit>,
    internal val result: ErrorCallbackTask,
) : Function0<Unit> {
    override fun invoke() = resultHandler(result)
}
