/*
 * Mirrors each Int? from locationRepo's flow into goToMapSearchTitleId, so a null emission clears
 * the title.
 */
package app.dashboard

import app.action3.toFlow

class StatusFlowCollector(private val viewModel: PickerViewModel) {
    suspend fun collectStatus() {
        // Подписываемся на изменения статуса
        viewModel.locationRepo.toFlow<Int?>().collect { status ->
            viewModel.updateState<ViewState, Unit> { it.copy(goToMapSearchTitleId = status) }
        }
    }
}
