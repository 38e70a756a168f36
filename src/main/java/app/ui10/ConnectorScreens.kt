/*
 * Composables for the service screen and vehicle status, plus a helper that fetches the
 * Crashlytics component. ServiceScreen gets a Koin view model, ties it to the lifecycle, collects
 * its state and passes that state and the view model's callbacks to ServiceContent. ServiceContent
 * wraps ServiceDetails in a Scaffold with a top bar and a pull-to-refresh box, and the refresh
 * spinner is driven by the state's refreshing flag. ServiceDetails shows the description and
 * buttons only when the state supplies them.
 */
@file:JvmName("ConnectorScreens")
package app.ui10

import app.ui9.resourceTag
import app.theme2.LocalAppTypography
import app.theme2.body
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.service.ServiceUiState
import app.service.ServiceViewModel
import app.ui9.VehicleStatus
import app.ui8.VehicleStatusDetailsView
import app.ui8.VehicleStatusSummaryView
import app.ui9.shimmer
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.vehicle.VehicleStatusDetails
import app.vehicle.VehicleStatusSummary
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.androidx.compose.koinViewModel
import app.R

@Composable
fun VehicleStatusRoute(
    state: VehicleStatus,
) {
    // Only the summary and details variants are rendered; any other VehicleStatus subtype throws
    // NoWhenBranchMatchedException.
    when (state) {
        is VehicleStatusSummary -> VehicleStatusSummaryView(state, null)
        is VehicleStatusDetails -> VehicleStatusDetailsView(state, null)
        else -> throw NoWhenBranchMatchedException()
    }
}

// Loading placeholder
@Composable
fun ContentColumn() {
    Spacer(Modifier.height(LocalDimensions.current.large))
    Column(Modifier) {
        // A full-width box of medium height with the shimmer turned on stands in for the content
        // while it loads.
        Box(
            Modifier
                .fillMaxWidth(1.0f)
                .height(LocalDimensions.current.medium)
                .shimmer(true)
        )
    }
}

@Composable
fun ServiceScreen(
    modifier: Modifier = Modifier,
) {
    val viewModel: ServiceViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    // collectAsState does not pause with the lifecycle, and reading value here makes each new
    // emission recompose the screen.
    val state = viewModel.uiState.collectAsState().value

    ServiceContent(
        state = state,
        modifier = modifier,
        onGoBack = viewModel::onGoBack,
        onRefresh = viewModel::onRefresh,
        onOpenMapSearch = viewModel::onOpenMapSearch,
        onOpenRoadsideAssistance = viewModel::onOpenRoadsideAssistance,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceContent(
    state: ServiceUiState,
    modifier: Modifier,
    onGoBack: () -> Unit,
    onRefresh: () -> Unit,
    onOpenMapSearch: () -> Unit,
    onOpenRoadsideAssistance: () -> Unit,
) {
    // The pull state follows state.isRefreshing, and a completed pull calls onRefresh; the spinner
    // clears once the view model sets the flag back to false.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

    Scaffold(
        modifier = modifier,
        topBar = { ServiceTopBar(onGoBack = onGoBack, state = state) },
    ) { padding ->
        Box(
            Modifier
                .pullRefresh(pullRefreshState)
                .padding(padding)
        ) {
            Column {
                ServiceDetails(
                    state = state,
                    onOpenMapSearch = onOpenMapSearch,
                    onOpenRoadsideAssistance = onOpenRoadsideAssistance,
                )
            }
            // The indicator is declared after the column, so it draws above the content, pinned to
            // the top centre of the box.
            PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun ServiceDetails(
    state: ServiceUiState,
    onOpenMapSearch: () -> Unit,
    onOpenRoadsideAssistance: () -> Unit,
) {
    Spacer(Modifier.height(LocalDimensions.current.large))

    // Copying the property to a local lets the null check smart-cast it, which a property declared
    // in another module does not allow.
    val description = state.description
    if (description != null) {
        Text(
            text = description,
            style = LocalAppTypography.current.body,
            textAlign = TextAlign.Center,
        )
    }

    Spacer(Modifier.height(LocalDimensions.current.medium))

    // The local copy allows the smart cast here too; when the id is null the primary button is
    // left out, but the spacers around it stay.
    val actionLabelRes = state.actionLabelRes
    if (actionLabelRes != null) {
        // The test tag comes from the same string resource id that supplies the label.
        PrimaryButton(stringResource(actionLabelRes), onOpenMapSearch, Modifier.resourceTag(actionLabelRes))
    }

    Spacer(Modifier.height(LocalDimensions.current.small))

    // The roadside button is shown only when the state flag is set, and its label and tag use the
    // same resource.
    if (state.showRoadsideAssistance) {
        SecondaryButton(stringResource(R.string.roadside_assistance), onOpenRoadsideAssistance, Modifier.resourceTag(R.string.roadside_assistance))
    }
}

/**
 * FirebaseApp.getInstance throws if the default app has not been initialized, and a missing
 * Crashlytics component throws a NullPointerException with a message, so callers get either a
 * non-null instance or an exception.
 */
fun requireCrashlytics(): FirebaseCrashlytics {
    val c = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    return c
}
