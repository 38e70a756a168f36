/*
 * Saves the timer's limit setting through the view model's use case, and feeds every emitted
 * result to a kind 0 StateEmitter.
 */
package app.charging4

import app.measure.Percentage

internal class TimerLoadCoroutine(
    private val viewModel: ChargingViewModel2,
    private val timer: EnabledState
) {

    suspend fun run() {
        val flow = viewModel.saveChargeLimitUseCase.handle(Percentage(timer.limitPercentSetting))
        val adapter = StateEmitter(viewModel, 0)
        flow.collect(adapter)
    }
}
