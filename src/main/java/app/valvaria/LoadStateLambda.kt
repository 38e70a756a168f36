/*
 * Selects the navigation app at the given position, optionally running a state update with that
 * app's label first, then stores the outcome of the selection in the view model's state.
 */
package app.valvaria

import kotlinx.coroutines.CoroutineScope
import app.navigation.ClimateControlRoute
import app.ui9.StateUpdater
import app.ui10.ClimateScreens
import app.result.Outcome

class LoadStateLambda(private val index: Int, private val viewModel: NavigationOptionsViewModel) {
    suspend fun load(scope: CoroutineScope) {
        val appId = NavigationOptionsViewModel.navigationApps[index]
        val starting = viewModel.appLabelRes(appId)
        if (starting != null) {
            StateUpdater.execute(scope, ClimateControlRoute(starting, 5, viewModel))
        }
        // State is read only after select returns; failure adds error info, success just hides the
        // share-route dialog.
        val state =
            when (val outcome = viewModel.settings.select(appId)) {
                is Outcome.Failure ->
                    viewModel.getState().copy(
                        error = ClimateScreens.toErrorInfo(outcome, viewModel.stringProvider),
                    )

                is Outcome.Success -> viewModel.getState().copy(isShareRouteDialogVisible = false)
            }
        viewModel.setState(state)
    }
}
