/*
 * Hosts the wallbox onboarding flow in Compose. OnboardingScreen builds an OnboardingViewModel,
 * collects its state and hands it to the header, to OnboardingContent and to
 * OnboardingStateEffect, while system back is routed to the view model. OnboardingContent turns
 * each change of currentStep into a navigation to that step's route. OnboardingStateEffect turns
 * effects carried in the state into the caller's back or close callbacks, and titleKeyFor exposes
 * the same step-to-key mapping outside composition.
 */
@file:JvmName("OnboardingScreens")

package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.onboarding.AddZendaVoState
import app.onboarding.AuthenticationState
import app.onboarding.AutomaticUpdateState
import app.onboarding.ChargingActionEffect
import app.onboarding.NameState
import app.onboarding.OnBoardingSuccessState
import app.onboarding.OnboardingUiState
import app.onboarding.OnboardingViewModel
import app.onboarding.PairSuccessState
import app.onboarding.PairingEffect
import app.onboarding.PairingOptionsState
import app.onboarding.PairingState
import app.onboarding.SelectionState
import onboarding.WallboxOnboardingSelectionRoute
import onboarding.WallboxOnboardingUiEvent
import coupons.presentation.ActionRouter
import app.screens2.currentWallboxesUi
import tordelin.connection.ActionTask
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * BackHandler at the end sends system back to viewModel.onBackClicked instead of popping anything;
 * the caller's own back and close callbacks are invoked only from OnboardingStateEffect.
 */
@Composable
fun OnboardingScreen(
    onBackClicked: ActionTask,
    onCloseClicked: ActionRouter
) {
    val viewModel: OnboardingViewModel = rememberViewModel { handle ->
        OnboardingViewModel(handle)
    }

    val uiState by viewModel.state.collectAsUiState()

    OnboardingStateEffect(
        onCloseClicked = onCloseClicked,
        onBackClicked = onBackClicked,
        uiState = uiState,
    )

    Column(modifier = Modifier.fillMaxSize()) {
        currentWallboxesUi().OnboardingHeader(
            uiState = uiState,
            onUiEvent = viewModel::onUiEvent
        )

        OnboardingContent(
            uiState = uiState,
            onUiEvent = viewModel::onUiEvent
        )
    }

    BackHandler { viewModel.onBackClicked() }
}

@Composable
fun OnboardingContent(
    uiState: OnboardingUiState,
    onUiEvent: (WallboxOnboardingUiEvent) -> Unit
) {
    // rememberSaveable keeps the flag across configuration changes, so the selection intro appears
    // until onIntroShown clears it and not again while that saved state lives.
    val showSelectionIntro = rememberSaveable { mutableStateOf(true) }

    val navController = rememberNavController()

    // Keyed on currentStep, so this runs once per step change and not on other state updates. The
    // when has no else, so a new step must be added both here and in titleKeyFor, with matching
    // strings.
    LaunchedEffect(uiState.currentStep) {
        val route = when (uiState.currentStep) {
            SelectionState -> "PRIVORIO_ONBOARDING_SELECTION"
            PairingOptionsState -> "PRIVORIO_ONBOARDING_PAIRING_OPTIONS"
            is PairingState -> "PRIVORIO_ONBOARDING_PAIRING"
            AddZendaVoState -> "PRIVORIO_ONBOARDING_ADD_CHARGING_CARD"
            NameState -> "PRIVORIO_ONBOARDING_NAME"
            AuthenticationState -> "PRIVORIO_ONBOARDING_AUTHENTICATION"
            AutomaticUpdateState -> "PRIVORIO_ONBOARDING_AUTOMATIC_UPDATE"
            OnBoardingSuccessState -> "PRIVORIO_ONBOARDING_ONBOARDING_SUCCESS"
            PairSuccessState -> "PRIVORIO_ONBOARDING_PAIR_SUCCESS"
        }

        // popUpTo(0) clears earlier entries, and launchSingleTop stops a repeat of the current
        // route from stacking, so the back stack holds only the active step.
        navController.navigate(route) {
            popUpTo(0)
            launchSingleTop = true
        }
    }

    NavHost(
        navController = navController,
        startDestination = "PRIVORIO_ONBOARDING_SELECTION"
    ) {
        // showIntro reads the saved flag, and onIntroShown sets it to false so later visits to
        // this route skip the intro.
        composable(route = "PRIVORIO_ONBOARDING_SELECTION") {
            WallboxOnboardingSelectionRoute(
                uiState = uiState,
                showIntro = showSelectionIntro.value,
                onIntroShown = { showSelectionIntro.value = false },
                onUiEvent = onUiEvent
            )
        }
    }
}

@Composable
fun OnboardingStateEffect(
    onCloseClicked: ActionRouter,
    onBackClicked: ActionTask,
    uiState: OnboardingUiState,
) {
    // rememberUpdatedState lets the effect below call the newest callbacks without restarting when
    // the caller passes new lambdas.
    val currentOnCloseClicked by rememberUpdatedState(onCloseClicked)
    val currentOnBackClicked by rememberUpdatedState(onBackClicked)

    // Keyed on the whole uiState, so this reruns on every state change; if effect stays a
    // PairingEffect while other fields change, close is called again. PairingEffect closes,
    // ChargingActionEffect goes back, and anything else is ignored.
    LaunchedEffect(uiState) {
        when (uiState.effect) {
            is PairingEffect -> currentOnCloseClicked()
            is ChargingActionEffect -> currentOnBackClicked()
            else -> Unit
        }
    }
}

/**
 * Maps the current onboarding step to its screen key.
 */
fun titleKeyFor(uiState: OnboardingUiState): String {
    // Returns the same strings as the navigation routes in OnboardingContent; a PairingState with
    // any payload gives the pairing key.
    return when (uiState.currentStep) {
        is PairingState -> "PRIVORIO_ONBOARDING_PAIRING"
        PairingOptionsState -> "PRIVORIO_ONBOARDING_PAIRING_OPTIONS"
        SelectionState -> "PRIVORIO_ONBOARDING_SELECTION"
        PairSuccessState -> "PRIVORIO_ONBOARDING_PAIR_SUCCESS"
        AddZendaVoState -> "PRIVORIO_ONBOARDING_ADD_CHARGING_CARD"
        AuthenticationState -> "PRIVORIO_ONBOARDING_AUTHENTICATION"
        AutomaticUpdateState -> "PRIVORIO_ONBOARDING_AUTOMATIC_UPDATE"
        NameState -> "PRIVORIO_ONBOARDING_NAME"
        OnBoardingSuccessState -> "PRIVORIO_ONBOARDING_ONBOARDING_SUCCESS"
    }
}

/**
 * Uses the localized SHORT time style in the JVM default format locale, not the per-app locale
 * that formatMonthYear uses; in US English 14:05 comes out like 2:05 PM.
 */
fun LocalTime.formatShortTime(): String =
    format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
