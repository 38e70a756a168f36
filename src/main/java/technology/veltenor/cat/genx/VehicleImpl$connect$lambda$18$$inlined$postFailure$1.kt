/*
 * Captures a result handler together with an ErrorCallbackTask, and hands that task to the handler
 * whenever this is invoked.
 */
package technology.veltenor.cat.genx

import kotlin.Function0
import kotlin.Function1
import results.ErrorCallbackTask

class ConnectPostFailure(
    internal val resultHandler: Function1<ErrorCallbackTask, Unit>,
    internal val result: ErrorCallbackTask,
) : Function0<Unit> {
    override fun invoke() = resultHandler(result)
}
