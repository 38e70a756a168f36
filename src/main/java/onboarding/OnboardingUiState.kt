package onboarding

import ui.loadingcontent.ErrorUiState

/** The onboarding list screen: loading, failed with [error], or showing its [items]. */
data class OnboardingUiState(
    val isLoading: Boolean = true,
    val error: ErrorUiState? = null,
    val items: List<OnboardingItem> = emptyList(),
    /** What the loaded screen shows (addchargingcard.ZendaVoState): the choices unless a card is connected. */
    val state: addchargingcard.ZendaVoState = addchargingcard.ZendaVoState.Connected,
    /** Whether a spinner follows the choices (a choice being sent). */
    val showHeader: Boolean = false,
)

/** The failure under the name the onboarding list screen reads it by. */
val OnboardingUiState.errorState: ErrorUiState?
    get() = error
