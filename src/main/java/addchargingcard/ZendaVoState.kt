package addchargingcard

import onboarding.OnboardingItem
import onboarding.OnboardingUiState

/**
 * The onboarding list screen's state under the name its screen (app.ui9.ZendaVoScreens2.ZendaVoScreen) reads it by:
 * its Java caller (app.preview2.StatefulContent) hands it an [OnboardingUiState].
 */
typealias ZendaVoUiState = OnboardingUiState

/** What the onboarding list shows once loaded: the choices to connect, or the card that is already connected. */
sealed interface ZendaVoState {
    /** Connected to the backend: the choices ([OnboardingUiState.items]) are shown. */
    data object Connected : ZendaVoState

    /** A card is connected already: it is shown instead of the choices. */
    data class ZendaVoAlreadyConnected(val card: OnboardingItem) : ZendaVoState
}
