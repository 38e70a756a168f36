package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dispatch5.ReviewViewModel
import app.dispatch5.VisibleRowState
import app.theme2.LocalDimensions
import components.SettingsListItem
import org.koin.androidx.compose.koinViewModel

/**
 * The settings list's pay-to-fuel row (app.compose.SettingsItemContent kind 3, under the permissions-and-consents
 * header), as the release calls it: [render] with a modifier is the route over app.dispatch5.ReviewViewModel, whose
 * state (VisibleRowState) shows the row and titles it; its tap fires the view model's destination (ApiRouteC: the
 * release's app.koin2.ScreenActionReference kind 28), which opens the pay-to-fuel account panel (MeldeNorUserPanel).
 * [render] with the click and the state draws the row (the release's restart lambda, app.vehicle.ui.ComposableRunner
 * kind 10). Assumption: the release's row over that state is this call's; no file joins them by name.
 */
object SearchBarRenderer {
    @Composable
    @JvmStatic
    fun render(modifier: Modifier) {
        val viewModel = koinViewModel<ReviewViewModel>()
        ViewModelBinder(viewModel)
        val state by viewModel.readState.collectAsState()
        render(modifier, viewModel.destination, state)
    }

    @Composable
    @JvmStatic
    fun render(modifier: Modifier, onClick: () -> Unit, state: VisibleRowState) {
        // Nothing is drawn while the state hides the row.
        if (state.isVisible) {
            SettingsListItem(
                title = state.rowTitle,
                modifier = modifier,
                onClick = onClick,
                padding = LocalDimensions.current.margin,
                testTag = "settings_item_pay_to_fuel",
            )
        }
    }
}
