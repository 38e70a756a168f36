/*
 * Logs the current state. Then, when the user state carries a key, it observes session data for
 * that key with a minimum loading time and passes each emission to the view model.
 */
package app.session6

import app.common.logDebug
import app.screens2.withMinimumLoading
import kotlinx.coroutines.CoroutineScope

internal class ObserveUserData(
    private val viewModel: LoadingViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.logDebug { "${viewModel.state}" }

        // If userState or its key is null, nothing is observed; otherwise invoke suspends until
        // the observed flow completes.
        viewModel.state.userState?.key?.let {
            viewModel.sessionSource.observe(it)
                .withMinimumLoading()
                .collect { data -> viewModel.handleSessionData(data) }
        }
    }
}
