@file:JvmName("ConnectorScreens")
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.lifecycle.ObserveLifecycle
import app.screens2.NavigationTopBar
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.service.ServiceUiState
import app.service.ServiceViewModel
import app.service.actionLabelRes
import app.service.description
import app.service.onGoBack
import app.service.onOpenMapSearch
import app.service.onOpenRoadsideAssistance
import app.service.onRefresh
import app.service.showRoadsideAssistance
import app.service.uiState
import app.theme2.LocalAppTypography
import app.theme2.body
import app.ui9.resourceTag
import org.koin.androidx.compose.koinViewModel
import app.ui9.shimmer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.R

// The built arms of ConnectorScreens.kt (left out of the build): the loading placeholder column, the Crashlytics
// lookup and the service screen (the range detail of a combustion car, route rangeIceDetail: its view model and state
// are app.dashboard's PickerViewModel and ViewState, see app.service.ServiceViewModel), under the same JVM class
// (app.ui10.ConnectorScreens). Left out with the original: the vehicle status route, whose views exist nowhere.

// Loading placeholder
@Composable
fun ContentColumn() {
    // The shimmer is always on here, because this column is only ever a placeholder.
    Spacer(Modifier.height(LocalDimensions.current.large))
    Column(Modifier) {
        Box(
            Modifier
                .fillMaxWidth(1.0f)
                .height(LocalDimensions.current.medium)
                .shimmer(true)
        )
    }
}

fun requireCrashlytics(): FirebaseCrashlytics {
    // This throws a NullPointerException if the Crashlytics component is not registered.
    // FirebaseApp.getInstance() throws first if the default app has not been initialized.
    val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    return crashlytics
}

@Composable
fun ServiceScreen(
    modifier: Modifier = Modifier,
) {
    val viewModel: ServiceViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    // collectAsState keeps collecting while the screen is in the background, unlike
    // collectAsStateWithLifecycle.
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
    // onRefresh only starts the refresh. The spinner stays visible until the view model sets
    // state.isRefreshing back to false.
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
            ServiceDetails(
                state = state,
                onOpenMapSearch = onOpenMapSearch,
                onOpenRoadsideAssistance = onOpenRoadsideAssistance,
            )
            // The indicator is declared after the details, so it is drawn on top of them.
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
    Column {
    Spacer(Modifier.height(LocalDimensions.current.large))

    val description = state.description
    // A null description leaves out only the text. The spacers below still apply, so the buttons
    // keep their spacing.
    if (description != null) {
        Text(
            text = description,
            style = LocalAppTypography.current.body,
            textAlign = TextAlign.Center,
        )
    }

    Spacer(Modifier.height(LocalDimensions.current.medium))

    val actionLabelRes = state.actionLabelRes
    // The map search button is shown only when a label resource is set. The same resource id is
    // used as its test tag.
    if (actionLabelRes != null) {
        PrimaryButton(stringResource(actionLabelRes), onOpenMapSearch, Modifier.resourceTag(actionLabelRes))
    }

    Spacer(Modifier.height(LocalDimensions.current.small))

    if (state.showRoadsideAssistance) {
        // The same resource id is used for the label and the test tag, so both change together.
        SecondaryButton(stringResource(R.string.roadside_assistance), onOpenRoadsideAssistance, Modifier.resourceTag(R.string.roadside_assistance))
    }
    }
}

/**
 * The service screen's app bar (declared nowhere): the back navigation, as the simple detail screens show it
 * (app.screens2.NavigationTopBar); the state gives it nothing more to show (assumed).
 */
@Composable
fun ServiceTopBar(onGoBack: () -> Unit, @Suppress("UNUSED_PARAMETER") state: ServiceUiState) {
    NavigationTopBar(onBack = onGoBack)
}

/**
 * The route's call form (app.navigation4.NavScreen's rangeIceDetail calls ConnectorScreens.ConnectorScreen(null,
 * composer, 0): null is the default modifier).
 */
@Composable
fun ConnectorScreen(modifier: Modifier?) = ServiceScreen(modifier ?: Modifier)
