package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the home-charging tariff wizard's onboarding step shows: [navigateToElectricPlanSelect] once the user chose to
 * go on to the electric plan selection (app.ui10.FontProvider.KolaWizardOnboardingScreen navigates then).
 */
data class KolaWizardOnboardingUiState(val navigateToElectricPlanSelect: Boolean? = false)

/**
 * The tariff wizard's onboarding step (KOLA_WIZARD_ONBOARDING_ROUTE): the step's content sends its one action, going
 * on ([onUiEvent]), which asks the screen to open the electric plan selection; [onNavigationHandled] clears the request
 * once the screen has navigated, so it does not fire again. Assumption (as WizardSuccessViewModel): the onboarding's
 * only action is "go on".
 */
class KolaWizardOnboardingViewModel : ViewModel() {
    private val state = MutableStateFlow(KolaWizardOnboardingUiState())
    val uiState: StateFlow<KolaWizardOnboardingUiState> = state.asStateFlow()

    @Suppress("UNUSED_PARAMETER")
    fun onUiEvent(event: Any?) {
        state.value = state.value.copy(navigateToElectricPlanSelect = true)
    }

    fun onNavigationHandled() {
        state.value = state.value.copy(navigateToElectricPlanSelect = false)
    }
}
