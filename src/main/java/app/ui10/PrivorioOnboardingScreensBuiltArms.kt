@file:JvmName("OnboardingScreens")

package app.ui10

import app.onboarding.AddZendaVoState
import app.onboarding.AuthenticationState
import app.onboarding.AutomaticUpdateState
import app.onboarding.NameState
import app.onboarding.OnBoardingSuccessState
import app.onboarding.OnboardingUiState
import app.onboarding.PairSuccessState
import app.onboarding.PairingOptionsState
import app.onboarding.PairingState
import app.onboarding.SelectionState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// PrivorioOnboardingScreens.kt's functions that callers build (the file is left out of the build: its onboarding
// screen, called by no file, stands over a selection route, UI event type and view model constructor declared nowhere,
// and matches its step classes as if they were objects): the step's screen key (PairingEffect) and the short time
// format (the widget, backups, departures, climate plans). The steps are classes, matched here by type.

/**
 * Maps the current onboarding step to its screen key.
 */
fun titleKeyFor(uiState: OnboardingUiState): String {
    return when (uiState.currentStep) {
        is PairingState -> "PRIVORIO_ONBOARDING_PAIRING"
        is PairingOptionsState -> "PRIVORIO_ONBOARDING_PAIRING_OPTIONS"
        is SelectionState -> "PRIVORIO_ONBOARDING_SELECTION"
        is PairSuccessState -> "PRIVORIO_ONBOARDING_PAIR_SUCCESS"
        is AddZendaVoState -> "PRIVORIO_ONBOARDING_ADD_CHARGING_CARD"
        is AuthenticationState -> "PRIVORIO_ONBOARDING_AUTHENTICATION"
        is AutomaticUpdateState -> "PRIVORIO_ONBOARDING_AUTOMATIC_UPDATE"
        is NameState -> "PRIVORIO_ONBOARDING_NAME"
        is OnBoardingSuccessState -> "PRIVORIO_ONBOARDING_ONBOARDING_SUCCESS"
        else -> throw IllegalStateException("Unknown onboarding step ${uiState.currentStep}")
    }
}

/**
 * Uses the JVM default locale, e.g. 14:05 becomes "2:05 PM" in an English US locale.
 */
fun LocalTime.formatShortTime(): String =
    format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
