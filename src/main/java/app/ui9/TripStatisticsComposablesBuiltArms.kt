@file:JvmName("TripStatisticsComposables")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.screens2.GuestUserScreens
import app.ui9.TextComposables.isAccessibilityEnabled
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.battery.actionCard
import app.battery.alternateActionCard
import app.battery.describedCard
import app.battery.simpleCard
import app.battery.warningActionCard
import app.settings8.ViewMode
import app.viewmodel6.SessionViewModel
import app.viewmodel6.onOpenRemoteTripStatisticsDetail
import app.viewmodel6.ViewModeState
import org.koin.androidx.compose.koinViewModel
import app.state5.uiState

// TripStatisticsComposables.kt's trip statistics card (the file is left out of the build, see README), which the
// delivered car's tab (app.ui10.DestinationContent) draws. Changed from the original: the view modes are named as
// app.settings8.ViewMode declares them (the original's names, in its order: Inactive, Synced, Active, Alternate,
// Hidden, Notice, EditingChecklist), the cards are called in their declared form (title, icon, modifier), and the
// preview's content (the original's PreviewContentHolder, declared nowhere) is the card in its active mode.

@Composable
fun StatisticsPreview() {
    ContentSurface { StatisticsContent(ViewModeState(ViewMode.Active)) }
}

@Composable
fun RemoteTripStatisticsScreen(
    modifier: Modifier
) {
    // With accessibility enabled the static preview is shown, and no view model is obtained or
    // bound.
    if (isAccessibilityEnabled()) return StatisticsPreview()
    val viewModel = koinViewModel<SessionViewModel>()
    ActiveLifecycleEffect(viewModel, true)
    val state by viewModel.uiState.collectAsState()
    // Remembered per view model so the callback keeps the same identity across recompositions.
    val onOpenStatisticsDetail = remember(viewModel) { viewModel::onOpenRemoteTripStatisticsDetail }

    StatisticsContent(
        state = state,
        modifier = modifier,
        onOpen = onOpenStatisticsDetail
    )
}

@Composable
fun StatisticsContent(
    state: ViewModeState,
    modifier: Modifier = Modifier,
    onOpen: () -> Unit = {}
) {
    when (state.viewMode) {
        ViewMode.DisabledByVehicle -> simpleCard(
            stringResource(R.string.statistics),
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics)
        )

        ViewMode.Inactive -> warningActionCard(
            stringResource(R.string.statistics),
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            onOpen
        )

        ViewMode.Licenses -> actionCard(
            stringResource(R.string.statistics),
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            onOpen
        )

        ViewMode.Privacy -> alternateActionCard(
            stringResource(R.string.statistics),
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            onOpen
        )

        // Nothing is shown in this mode.
        ViewMode.NotDisplayed -> {}

        // Both modes show the same described card with the notice text.
        ViewMode.PlayProtection, ViewMode.Active -> describedCard(
            GuestUserScreens.string(R.string.statistics),
            GuestUserScreens.string(R.string.statistics_notice),
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            onClick = onOpen
        )
    }
}
