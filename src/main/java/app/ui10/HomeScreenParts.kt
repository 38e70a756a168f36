@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.account.LoyaltyProgramState
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions
import app.ui2.Section
import app.vehicle.ui.VehicleImages
import app.onboarding2.VinEnrollmentAction
import app.viewmodel5.ErrorState
import org.koin.compose.koinInject
import rewards.TabType

// The home screen's parts (HomeContent, ScreenComposables.kt) and the loyalty programme's body (LoyaltyProgramContent).

/** The home screen's top bar: the car's name (opens the garage) and the notifications' bell. */
@Composable
internal fun HomeTopBar(state: ErrorState, onOpenGarage: () -> Unit, onOpenNotifications: () -> Unit) {
    VehicleSummarySection(
        state = state,
        onOpen = onOpenGarage,
        onAction = onOpenNotifications,
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(LocalDimensions.current.padding),
    )
}

/** The notifications' bell of the home screen's top bar. */
@Composable
internal fun VehicleSummaryIcon(state: ErrorState? = null) {
    Icon(painter = painterResource(app.R.drawable.ic_notifications), contentDescription = stringResource(app.R.string.notifications_title))
}

/**
 * Below the home screen, while the car's activation can be started or continued: its activation status and the button into the enrollment. With
 * no car chosen (none loaded: no name, no VIN; HomeRoute) the button adds a car: the enrollment flow needs a car's
 * platform (EnrollmentUseCase), so it opens the VIN input as the garage's add button does (VinEnrollmentAction).
 */
@Composable
internal fun HomeBottomBar(state: ErrorState, onOpenEnrollment: () -> Unit) {
    val addCar = koinInject<VinEnrollmentAction>()
    if (state.vin != null && !state.isActivationEnabled || state.vin == null && state.title.isNotEmpty()) return
    Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(LocalDimensions.current.padding)) {
        Text(text = state.activationStatus, modifier = Modifier.padding(bottom = LocalDimensions.current.padding))
        PrimaryButton(fillMaxWidth = true, text = stringResource(if (state.vin == null) app.R.string.garage_add_car else app.R.string.activate_now),
            onClick = if (state.vin == null) { { addCar.invoke(); Unit } } else onOpenEnrollment)
    }
}

/**
 * The home screen's body: the car's render (tapping it opens the car's details), its activation status, its order's
 * progress, its to-dos' card and its dealer, scrolling with [scrollState]; pulling it down refreshes through [refreshState].
 */
@Composable
internal fun HomeBody(
    state: ErrorState,
    refreshState: PullRefreshState,
    onOpenVehicleDetails: () -> Unit,
    scrollState: ScrollState,
    contentModifier: Modifier,
    paddingValues: PaddingValues,
) {
    Box(Modifier.fillMaxSize().padding(paddingValues).pullRefresh(refreshState)) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            VehicleImages.showVehicleContent(
                modifier = contentModifier.clickable(onClick = onOpenVehicleDetails),
                render = state.items.getOrNull(state.selectedItem),
            )
            if (state.activationStatus.isNotEmpty()) {
                Text(text = state.activationStatus, modifier = contentModifier)
            }
            // The order's progress: its status card (app.screens2.StatusScreens), a tap opening the order status detail
            app.screens2.Screen(contentModifier)
            // The car's to-dos before its handover: their card opens the to-do detail
            TodoRoute(contentModifier)
            // The ordered car's dealer (DealerScreens' section, a tap opening the dealer detail), once the car is loaded (its
            // name shown): the section's view model loads the stored car once
            if (state.title.isNotEmpty()) app.screens2.DealerSection(contentModifier)
        }
        PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The loyalty programme's body: the sections' tabs and the selected section (the overview: the programme's list,
 * LoyaltyProgramScreenKt2; the challenges: ChallengesViewModel2's list; the rewards).
 */
@Composable
internal fun LoyaltyProgramBody(state: LoyaltyProgramState, onSectionChanged: (Section) -> Unit, paddingValues: PaddingValues) {
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        TabRow(selectedTabIndex = state.selectedSection.ordinal) {
            TabType.values().forEach { section ->
                Tab(
                    selected = section == state.selectedSection,
                    onClick = { onSectionChanged(section) },
                    text = { Text(stringResource(section.label())) },
                )
            }
        }
        when (state.selectedSection) {
            TabType.Overview -> LoyaltyProgramScreen()
            TabType.Challenges -> loyaltyProgramScreen()
            TabType.Rewards -> RewardsOverviewScreen()
        }
    }
}

private fun TabType.label(): Int = when (this) {
    TabType.Overview -> app.R.string.rewards_tab_overview
    TabType.Challenges -> app.R.string.rewards_tab_challenges
    TabType.Rewards -> app.R.string.rewards_tab_rewards
}
