package app.biometric.spin

import app.component.Component
import app.dispatch9.StateHandler
import app.flow3.Result

/**
 * Hands one S-PIN step to the S-PIN screens through the state handler and returns their answer.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StateHandler.dispatch(step: Component): Result<Unit> = handle(step) as Result<Unit>
