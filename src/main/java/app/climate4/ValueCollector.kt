/*
 * Runs a non-forced load for each value, ignores the value itself, and suspends until collector
 * mode 4 has received every result.
 */
package app.climate4

import app.actions3.ParamsData

private class ValueCollector(private val viewModel: AirConditionerViewModel) {
    suspend operator fun invoke(value: Any?) {
        viewModel.loadUseCase
            .load(
                ParamsData(
                    force = false
                )
            ).collect(AirConditionerCollector(viewModel, 4))
    }
}
