package app.navigation.graph

import androidx.compose.runtime.Composable
import app.onboarding.OnboardingUiState

/**
 * The brand's own parts of the wallbox screens, provided through AppLocalization.brandLocal.
 */
interface WallboxesUi {
    /** The header above the wallbox onboarding steps; [onUiEvent] takes the screen's events. */
    @Composable
    fun <E> OnboardingHeader(uiState: OnboardingUiState, onUiEvent: (E) -> Unit)
}
