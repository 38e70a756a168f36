package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinActionRunner
import app.spin2.SpinOperation

class SpinEventHandler(
    private val spinSource: ResultMarker
) : SuspendHandler<SpinOperation, Unit> {
    override suspend fun handle(input: SpinOperation) = dispatchEvent(input)

    suspend fun dispatchEvent(event: SpinOperation) {
        // The cast throws if the source is not a SpinActionRunner.
        val scope: SpinActionRunner = spinSource as SpinActionRunner

        scope.updateOperation(event)
    }
}
