/*
 * Copies the analytics unit, or its default, into the picker state's preferredUnits with one
 * update.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class PreferencesLoader(private val viewModel: PickerViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val units = viewModel.analytics.getUnitOrDefault()
        val newState = viewModel.state.copy(preferredUnits = units)
        viewModel.updateState(newState)
    }
}
