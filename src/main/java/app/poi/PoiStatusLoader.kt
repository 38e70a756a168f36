package app.poi

import app.action3.toFlow
import kotlinx.coroutines.flow.collectLatest

class PoiStatusLoader(
    private val viewModel: PoiBaseViewModel,
) {
    /**
     * collectLatest drops an in-progress state update once the repository emits again, so only the
     * latest value settles.
     */
    suspend fun load() {
        SwitchedFlow(
            flow = PoiFlowWrapper(0, this.viewModel.repository.toFlow(), this.viewModel),
            kind = 4
        ).collectLatest(ViewModelStateCollector(this.viewModel)::invoke)
    }
}
