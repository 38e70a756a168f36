package app.viewmodel6

import app.R
import app.action5.ActionEvent
import app.flow3.ErrorResult
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the trip statistics screen's load [error] with the screen's error text (the view model's action resolver);
 * launched in the view model's scope, so it is not cancelled with the collection that hit the error.
 */
class LaunchPaywallAction(
    private val viewModel: StatisticsViewModel,
    private val error: ErrorResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.resolve(ActionEvent(error, viewModel.stringResources.getString(R.string.trip_statistics_error)))
    }
}
