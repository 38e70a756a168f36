/*
 * Calls the view model's parking source first, so the emptiness check reads state after that call,
 * then launches one of two state updates.
 */
package app.garage

import app.ui.theme2.ValueFactory
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

suspend fun checkEmptyGarage(scope: CoroutineScope, viewModel: GuestViewModel) {
    viewModel.parkingSource(Unit)
    if (viewModel.state.isGarageEmpty()) {
        StateUpdater.launch(scope, ValueFactory(kind = 6))
    } else {
        StateUpdater.launch(scope, ValueFactory(kind = 7))
    }
}
