package app.account

import kotlinx.coroutines.flow.FlowCollector
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.action3.execute
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.consent.Consent

/**
 * Handles consent events for the loyalty program screen.
 *
 * With [kind] 0 it follows granting the consent and forwards an event on success,
 * otherwise it follows loading the consent and puts its title and body into the state.
 */
class EventCollector(
    private val viewModel: LoyaltyViewModel,
    private val kind: Int,
) : FlowCollector<UiEvent<*>> {

    /**
     * Any kind other than 0 takes the consent-loading branch, so only 0 selects the grant flow; an
     * event type not listed in a branch is ignored.
     */
    override suspend fun emit(value: UiEvent<*>) {
        when (kind) {
            0 -> when (value) {
                is Loading -> viewModel.updateState { copy(isLoading = true) }
                is ErrorResult -> viewModel.handleError(value)
                is SuccessResult -> {
                    viewModel.updateState { copy(isLoading = false) }
                    // After the consent is granted, the data flow is executed again before the
                    // screen forwards to settings.
                    viewModel.dataFlow.execute()
                    viewModel.settingsViewModel.navigator.navigate(
                        ForwardEvent(ActionKind.LoyaltyProgram, true, ActionKind.Settings)
                    )
                }
            }

            else -> when (value) {
                is Loading -> viewModel.updateState { copy(isConsentLoading = true) }
                is ErrorResult -> viewModel.handleError(value)
                is SuccessResult -> {
                    // The success value is cast without a check, so a non-Consent payload throws
                    // ClassCastException.
                    val consent = value.value as Consent
                    // Setting the consent flag, the loading flag and the text in one update keeps
                    // the state from showing a half-loaded consent.
                    viewModel.updateState {
                        copy(
                            isConsentLoading = false,
                            showBottomSheet = true,
                            loyaltyConsent = LoyaltyConsentState(consent.title, consent.body)
                        )
                    }
                }
            }
        }
    }
}
