/*
 * Forwards a SpinWarning to the SpinActionRunner behind the injected ResultMarker through
 * updateOperation; the cast throws ClassCastException if the marker is not a runner.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinActionRunner
import app.spin.updateOperation
import app.spin2.SpinWarning

class SpinEventHandler(
    private val spinSource: ResultMarker
) : SuspendHandler<SpinWarning, Unit> {
    override suspend fun handle(input: SpinWarning) = dispatchEvent(input)

    suspend fun dispatchEvent(event: SpinWarning) {
        val scope: SpinActionRunner = spinSource as SpinActionRunner

        scope.updateOperation(event)
    }
}
