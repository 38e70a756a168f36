package app.spin

import app.dispatch3.CoroutineConfig
import app.spin2.SpinWarning
import kotlinx.coroutines.withContext

/**
 * The user switched [warning] off: it joins the disabled set on the shared dispatcher (the step
 * AddSpinWarningContinuation runs), so IsSpinWarningDisabledContinuation reports it disabled.
 */
suspend fun SpinActionRunner.updateOperation(warning: SpinWarning) {
    withContext(CoroutineConfig.dispatcher) {
        AddSpinWarningContinuation(this@updateOperation, warning)()
    }
}
