/*
 * Collects the source's state flow into a BraveLinState collector; collectLatest cancels the
 * handling of a value when a newer one arrives.
 */
package app.fuelstation

import kotlinx.coroutines.flow.collectLatest

class ScreenStateObserver(private val viewModel: MessagesDependencies) {

    suspend fun observe() {
        val source = viewModel.source
        val updates = source.state.flow
        updates.collectLatest(BraveLinState(viewModel))
    }
}
