/*
 * Listens to the view model's events flow and, for each emitted event, replaces the whole state
 * with a new State holding only the fuel title string.
 */
package app.dashboard

import app.R
import usecase.observe
import kotlinx.coroutines.CoroutineScope

internal class EventCollector(
    private val viewModel: PickerInitViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.observe().collect {
            val resources = viewModel.logger
            // Every event starts over from a fresh state
            val updatedState = State(
                title = resources.getString(R.string.fuel_title_fuel),
            )
            viewModel.updateState(updatedState)
        }
    }
}
