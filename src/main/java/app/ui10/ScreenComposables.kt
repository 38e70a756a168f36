/*
 * Compose screens for a loyalty program and a home view, each split into a route that gets a Koin
 * view model and a stateless content function that draws its state. The route collects the view
 * model's readState flow and forwards each user action as a lambda into the view model, so the
 * content only reads state and calls callbacks. Both content functions check state.error first and
 * show the error screen in place of the scaffold. The file opts into the experimental Material API
 * because the home screen uses the Material pull-refresh state.
 */
@file:JvmName("ScreenComposables")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui10

import app.ui10.ErrorScreens.showError
import app.theme2.LocalAppTypography
import app.theme2.body
import app.ui10.showError
import app.ui9.resourceTag
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.account.BadgeCategoryViewModel
import app.account.LoyaltyProgramState
import app.ui2.Section
import androidx.compose.material.pullrefresh.rememberPullRefreshState as rememberRefreshState
import androidx.compose.foundation.ScrollState
import app.ui9.ContactRoute
import app.ui9.loadingPlaceholder
import app.viewmodel5.ErrorState
import app.viewmodel5.PresenterViewModel
import app.viewmodel5.onCloseError
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material3.Scaffold as Material3Scaffold
import app.textfield.Toolbar
import app.textfield.BackItem
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The title takes all width left over by weight(1f), so the icon button sits at the row's end; the
 * title stays on one line with an ellipsis, calls onOpen on tap and shows a loading placeholder
 * while state.isLoading is true.
 */
@Composable fun VehicleSummarySection(state: ErrorState, onOpen: () -> Unit, onAction: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        StyledText(
            text = state.title,
            modifier = Modifier.weight(1f).resourceTag(R.string.garage_car_title).clickable(onClick = onOpen)
                .loadingPlaceholder(state.isLoading),
            style = LocalAppTypography.current.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The icon is drawn from the same state as the title, and a tap runs onAction.
        IconButton(onClick = onAction, modifier = Modifier.resourceTag(R.string.notifications_title)) {
            VehicleSummaryIcon(state)
        }
    }
}

@Composable
@JvmName("LoyaltyProgramScreen")
fun LoyaltyProgramOverviewScreen() {
    val viewModel: BadgeCategoryViewModel = koinViewModel()
    // The view model is passed to ActiveLifecycleEffect before its state is read, as in
    // HomeScreen.
    ActiveLifecycleEffect(viewModel)
    // collectAsState turns the flow into Compose state, so each new value recomposes the content.
    val state by viewModel.readState.collectAsState()

    LoyaltyProgramContent(state = state,
        onGoBack = { viewModel.onGoBack() },
        onErrorConsumed = { viewModel.onErrorConsumed() },
        onSectionChanged = { section -> viewModel.onSectionChanged(section) })
}

/**
 * Callbacks default to no-ops, so the content can be drawn from a state alone.
 */
@Composable
fun LoyaltyProgramContent(
    state: LoyaltyProgramState,
    onGoBack: () -> Unit = {},
    onErrorConsumed: () -> Unit = {},
    onSectionChanged: (Section) -> Unit = {}
) {
    val error = state.error
    if (error != null) {
        // Retry only reports the error as consumed; the early return keeps the scaffold from being
        // drawn while an error is present.
        showError(error = error, onRetry = { onErrorConsumed() })
        return
    }

    Material3Scaffold(
        topBar = { LoyaltyProgramTopBar(state, onGoBack) },
        content = { paddingValues -> LoyaltyProgramBody(state, onSectionChanged, paddingValues) }
    )

}

@Composable
fun HomeScreen(scrollState: ScrollState) {
    val viewModel : PresenterViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()

    HomeContent(
        state = state,
        scrollState = scrollState,
        onOpenGarage = { viewModel.onOpenGarage() },
        onOpenVehicleDetails = { viewModel.onOpenVehicleDetails() },
        onOpenNotifications = { viewModel.onOpenNotifications() },
        onRefresh = { viewModel.onRefresh() },
        onCloseError = { viewModel.onCloseError() },
        onOpenEnrollment = { viewModel.onOpenEnrollment() })
}

@Composable
fun HomeContent(
    state: ErrorState,
    scrollState: ScrollState,
    onOpenGarage: () -> Unit,
    onOpenVehicleDetails: () -> Unit,
    onOpenNotifications: () -> Unit,
    onRefresh: () -> Unit,
    onCloseError: () -> Unit,
    onOpenEnrollment: () -> Unit
) {

    val error = state.error
    // Same error short-circuit as the loyalty content: retry closes the error, and nothing else of
    // the home screen is composed.
    if (error != null) {
        showError(error = error, onRetry = { onCloseError() })
        return
    }

    // Refresh indicator is only shown while refreshing after the initial load
    val refreshState = rememberRefreshState(state.isRefreshing && !state.isLoading, onRefresh)

    // ContactRoute is composed next to the scaffold, not inside it, whenever showContact is true.
    if (state.showContact) { ContactRoute() }

    // Passed to the body: full width, height from content, with the theme's horizontal padding on
    // both sides.
    val contentModifier = Modifier.fillMaxWidth().wrapContentHeight()
        .padding(start = LocalDimensions.current.padding, end = LocalDimensions.current.padding)

    // Material, not Material3, Scaffold; the body gets the refresh state, scroll state and the
    // padding left by the top and bottom bars.
    Scaffold(
        modifier = Modifier,
        topBar = { HomeTopBar(state, onOpenGarage, onOpenNotifications) },
        bottomBar = { HomeBottomBar(state, onOpenEnrollment) },
        content = { paddingValues ->
            HomeBody(state, refreshState, onOpenVehicleDetails, scrollState, contentModifier, paddingValues)
        }
    )
}

@Composable
private fun LoyaltyProgramTopBar(state: LoyaltyProgramState, onGoBack: () -> Unit) {
    Toolbar(title = state.loyaltyProgramTitle, navigation = BackItem(onClick = onGoBack))
}
