package app.valvaria

import app.action3.asFlow
import app.ui9.StateUpdater

/**
 * Suspends for as long as the repository flow keeps emitting, forwarding each value into the view
 * model.
 */
private suspend fun subscribe(viewModel: FilterViewModel) {
    viewModel.repository.asFlow().collect {
        StateUpdater.update(viewModel, it)
    }
}
