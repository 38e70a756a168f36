package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import components.TopBar

/** The departure planner's top bar (DeparturePlannerContent's call): its title and the back arrow ([onGoBack]). */
@Composable
fun showWaitingTopBar(onGoBack: () -> Unit) {
    TopBar(title = stringResource(R.string.departure_planner_title), onBack = onGoBack)
}
