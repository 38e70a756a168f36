/*
 * Collects the view model's navigation events into an EventCollector that holds the navigator,
 * suspending while collection runs.
 */
package app.garage

import app.collectors.EventCollector
import app.flowutil.Signals
import app.navigation.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

class SelectedVehicleObserver(private val viewModel: RouteViewModel, private val navigator: ScreenNavigator) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        Signals.trigger(viewModel.navigationEvents).collect(EventCollector(22, navigator, viewModel))
    }
}
