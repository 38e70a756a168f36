package app.navigation.graph

import androidx.compose.runtime.Composable
import app.onboarding.OnboardingUiState
import app.viewmodel7.PrivorioEvent
import ui.loadingcontent.LoadingContentState

/**
 * The brand's own parts of the wallbox screens, provided through AppLocalization.brandLocal.
 */
interface WallboxesUi {
    /** The header above the wallbox onboarding steps; [onUiEvent] takes the screen's events. */
    @Composable
    fun <E> OnboardingHeader(uiState: OnboardingUiState, onUiEvent: (E) -> Unit)

    /** The charge point settings content for [uiState] (loading, error or the settings); [onUiEvent] takes its events. */
    @Composable
    fun Content(uiState: LoadingContentState, onUiEvent: (PrivorioEvent) -> Unit)
}
