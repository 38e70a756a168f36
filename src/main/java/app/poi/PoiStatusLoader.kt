/*
 * Collects the base view model's repository flow through PoiFlowWrapper kind 0 and SwitchedFlow
 * code 4. Each latest event goes to ViewModelStateCollector, which may receive null.
 */
package app.poi

import app.action3.toFlow
import app.flow3.UiEvent
import kotlinx.coroutines.flow.collectLatest

class PoiStatusLoader(
    private val viewModel: PoiBaseViewModel<*>,
) {
    suspend fun load() {
        SwitchedFlow(
            PoiFlowWrapper(0, this.viewModel.repository.toFlow(), this.viewModel),
            4
        ).collectLatest { ViewModelStateCollector(this.viewModel).emit(it as UiEvent<*>?) }
    }
}
