package app.poi

import app.flow3.Result
import kotlinx.coroutines.flow.FlowCollector

// Forwards each result to the remove handler (kind 0) or the select handler of the view model.
internal class ServiceResultCollector(
    private val kind: Int,
    private val viewModel: ServiceSelectionViewModel,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Only kind 0 routes to removal; every other value is treated as selection.
        when (kind) {
            0 -> viewModel.onRemoveServiceResult(value)
            else -> viewModel.onSelectServiceResult(value)
        }
    }
}
