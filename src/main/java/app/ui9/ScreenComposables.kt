/*
 * Compose screens for a charging-session list and a report, each split into a route that gets its
 * ViewModel from Koin, binds it and collects its readState StateFlow, and a stateless content
 * function that takes that state plus callbacks. The detail content swaps between shimmering
 * placeholder rows and a lazy list of session rows inside a pull-to-refresh box. The report
 * content shows an error screen when the state carries an error, otherwise a scaffold with a
 * back-only toolbar. A plain helper joins nullable display values into one comma-separated string.
 */
@file:JvmName("ScreenComposables")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.ui10.ViewModelBinder.BindViewModel
import app.screens2.StyledText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ChargingListState
import app.charging4.HistoryChargingSessionLog
import app.charging4.LoadingViewModel
import app.charging4.sessions
import app.feature.report.ReportState
import app.feature.report.TripListViewModel
import app.format.DisplayValue
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ErrorScreen
import app.textfield.BackItem
import app.textfield.Toolbar
import org.koin.androidx.compose.koinViewModel

/**
 * One charging session: date and duration on the first line, charged amount
 * right-aligned on the second.
 */
@Composable
fun TitleAndBody(session: HistoryChargingSessionLog) {
    Column(modifier = Modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            StyledText(
                text = session.date,
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.tertiary,
            )
            // The weighted spacer takes the free width between date and duration, pushing the
            // duration to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            StyledText(
                text = session.duration.orEmpty(),
                style = LocalTypography.current.bodySmall,
                color = LocalSemanticColors.current.onTertiary,
            )
        }
        Row(horizontalArrangement = Arrangement.End) {
            // The arrangement alone does not right-align here; the weighted spacer fills the
            // leading space so the charged amount ends at the right edge.
            Spacer(modifier = Modifier.weight(1f))
            StyledText(
                text = session.chargedInKw,
                style = LocalTypography.current.bodySmall,
                color = LocalSemanticColors.current.onTertiary,
            )
        }
    }
}

/**
 * Route-level wiring for the detail screen: resolve the ViewModel through Koin,
 * bind it, collect its state and hand off to the stateless variant.
 */
@Composable
fun DetailRoute() {
    val viewModel = koinViewModel<LoadingViewModel>()
    BindViewModel(viewModel)
    // Reading value inside composition makes this route recompose whenever the StateFlow emits a
    // new state.
    val state = viewModel.readState.collectAsState().value
    DetailContent(
        state = state,
        onBack = viewModel::onGoBack,
        onRefresh = viewModel::onRefresh,
    )
}

/**
 * Stateless detail content: toolbar above a pull-to-refresh area that shows
 * placeholder rows while loading and the session list otherwise.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailContent(state: ChargingListState, onBack: () -> Unit, onRefresh: () -> Unit) {
    // The indicator follows state.isRefreshing, and onRefresh runs when the user releases a pull
    // past the threshold.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            modifier = Modifier.elevated(1f),
            title = stringResource(2131886925),
            navigationItem = BackItem(false, onBack, 3),
        )

        val isLoading = state.isLoading
        // Pulling is disabled while the initial load is running
        Box(modifier = Modifier.pullRefresh(pullRefreshState, enabled = !isLoading)) {
            Column(modifier = Modifier.padding(top = LocalDimensions.current.medium)) {
                // Only the loading flag picks placeholders; a refresh with isLoading false keeps
                // the current list visible under the indicator.
                if (isLoading) {
                    LoadingPlaceholderRows()
                } else {
                    LazyColumn(modifier = Modifier.padding(LocalDimensions.current.padding)) {
                        // Rows are keyed by position, so reordered sessions recompose by index
                        // rather than by identity.
                        items(state.sessions) { session -> TitleAndBody(session) }
                    }
                }
            }
            // Placed after the content in the Box so it is drawn on top, centered at the top edge.
            PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Draws a 16 dp gap, then five boxes of 40 dp each. Padding comes after the height and before
 * shimmer, so the shimmer fills only the inset area: with a hypothetical 8 dp dimension the
 * shimmering bar is 32 dp tall and 16 dp narrower than the row.
 */
@Composable
@JvmName("PlaceholderRows")
fun LoadingPlaceholderRows() {
    Spacer(modifier = Modifier.height(16.dp))
    repeat(5) {
        Box(
            modifier = Modifier.fillMaxWidth().height(40.dp)
                .padding(
                    start = LocalDimensions.current.padding,
                    end = LocalDimensions.current.padding,
                    bottom = LocalDimensions.current.padding,
                )
                .shimmer(true)
        )
    }
}

/**
 * Route-level wiring for the report screen: resolve the ViewModel through Koin,
 * bind it, collect its state and hand off to the stateless variant.
 */
@Composable
fun ReportRoute() {
    val viewModel = koinViewModel<TripListViewModel>()
    BindViewModel(viewModel)
    val state = viewModel.readState.collectAsState().value
    ReportContent(
        state = state,
        onBack = viewModel::onGoBack,
        onErrorDismiss = viewModel::onCloseError,
        onRefresh = viewModel::onRefresh,
    )
}

/**
 * Stateless report content: an error present replaces the whole content with the
 * error screen; otherwise a scaffold with top bar and body is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReportContent(
    state: ReportState,
    onBack: () -> Unit,
    onErrorDismiss: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Remembered before the early return, so the pull state stays in composition while the error
    // screen is shown.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

    val error = state.error
    if (error != null) {
        ErrorScreen(error, { onErrorDismiss() })
        // Returning here skips the scaffold entirely; dismissing the error is the only way back to
        // the report.
        return
    }

    // Remembered here and passed into the body so the scroll position survives recompositions of
    // the scaffold content.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = { ReportTopBar(onBack) },
    ) { padding ->
        ReportBody(pullRefreshState, state, scrollState, padding)
    }
}

/** Joins the non-null values with ", ". */
fun joinToDisplayString(list: List<DisplayValue?>): String {
    val builder = StringBuilder()
    // Nulls are skipped without leaving a gap; for [a, null, b] the result is "a, b".
    list.forEach { item ->
        if (item != null) {
            // The separator goes before every appended value except while nothing has been written
            // yet, so the result never starts or ends with ", ".
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(item.toString())
        }
    }
    return builder.toString()
}

@Composable
private fun ReportTopBar(onBack: () -> Unit) {
    // The toolbar carries only back navigation and no title.
    Toolbar(navigation = BackItem(onClick = onBack))
}
