/*
 * Hands the stored result, cast to ErrorResult, to the presenter's connection monitor when
 * submitted.
 */
package app.climate4

import app.flow3.ErrorResult
import app.flow3.Result

class ActionSubmitHandler(
    private val presenter: ClimateStateViewModel,
    private val action: Result<*>) {
    suspend fun submit() {
        presenter.connectionMonitor.submit(action as ErrorResult)
    }
}
