package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel as viewModel
import app.ui9.rememberScreenActions
import onboarding.KolaWizardOnboardingUiState
import onboarding.KolaWizardOnboardingViewModel

/**
 * FontProvider.kt is left out of the build. R8 merged androidx.core's own font provider helpers (typefaces
 * from font files and cache files, the best style match, over made-up fontresources/fonts/fontstyle names; called by
 * no project file) into the class that holds the home-charging tariff wizard's onboarding screen. This class keeps the
 * onboarding screen, which app.navigation2.ComposableRoute (KOLA_WIZARD_ONBOARDING_ROUTE) calls.
 */
abstract class FontProvider {

    companion object {

        // Runs the navigation effect whenever the state's navigation flag changes.
        @JvmStatic
        @Composable
        fun OnboardingNavigationEffect(
            onNavigationHandled: () -> Unit,
            addElectricPlanSelect: () -> Unit,
            state: KolaWizardOnboardingUiState,
        ) {
            val currentAddElectricPlanSelect by rememberUpdatedState(addElectricPlanSelect)
            // Keying on the flag restarts the effect only when it changes, not on every state
            // update.
            LaunchedEffect(state.navigateToElectricPlanSelect) {
                if (state.navigateToElectricPlanSelect == true) {
                    // The latest callback is invoked, so a lambda replaced during recomposition is
                    // not missed.
                    currentAddElectricPlanSelect()
                    // The handled call lets the view model reset the flag so the navigation does
                    // not fire again.
                    onNavigationHandled()
                }
            }
        }

        /**
         * The onboarding step: its content is the brand UI's slot for the step (ScreenActions' banner slot, the
         * Function1-only slot that no other wizard step draws), whose action goes on to the electric plan selection
         * ([addElectricPlanSelect]).
         */
        @JvmStatic
        @Composable
        fun KolaWizardOnboardingScreen(addElectricPlanSelect: () -> Unit) {
            val viewModel = viewModel<KolaWizardOnboardingViewModel>()
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            OnboardingNavigationEffect(
                onNavigationHandled = { viewModel.onNavigationHandled() },
                addElectricPlanSelect = addElectricPlanSelect,
                state = state,
            )
            // UI events from the current step go straight to the view model.
            rememberScreenActions().showBanner<Any?>(viewModel::onUiEvent)
        }
    }
}
