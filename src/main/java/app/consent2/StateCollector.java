/*
 * Reduces UiEvent values into LegalState snapshots on a SessionViewModel, with kind choosing the
 * reducer. Kind 0 handles events whose success value is a LocationAccessConsent, and fills in
 * consent status plus the terms and privacy links. Any other kind updates isProcessing, and on
 * error it reverts isConsented and launches SubmitPolicyActionContinuation. Each emit reads the
 * current state, builds a copy and hands it to setState.
 */
package app.consent2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.ui10.ClimateScreens;
import consent.LocationAccessConsent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateCollector implements FlowCollector {
    /**
     * Set once at construction. 0 selects the consent-loading reducer, and every other value
     * selects the processing reducer.
     */
    public final int kind;
    public final SessionViewModel viewModel;

    public StateCollector(SessionViewModel sessionViewModel, int i) {
        this.kind = i;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // No branch suspends, so a normal return is always Unit.INSTANCE.
        Unit unit2 = Unit.INSTANCE;
        SessionViewModel sessionViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                UiEvent uiEvent = (UiEvent) obj;
                boolean z = uiEvent instanceof ErrorResult;
                SessionViewModel sessionViewModel2 = sessionViewModel;
                if (z) {
                    // The error state is built by ClimateScreens.toErrorState from the event and
                    // the view model's pricingSource. isLoading goes false and the remaining
                    // fields carry over from the current state.
                    sessionViewModel.setState(((LegalState) sessionViewModel2.getState()).copy(ClimateScreens.toErrorState((ErrorResult) uiEvent, sessionViewModel.pricingSource), false, ((LegalState) sessionViewModel2.getState()).isProcessing(), ((LegalState) sessionViewModel2.getState()).isConsented(), ((LegalState) sessionViewModel2.getState()).getTermsAndConditionsUrl(), ((LegalState) sessionViewModel2.getState()).getDataPrivacyLink()));
                } else if (uiEvent instanceof Loading) {
                    // Loading sets isLoading true and keeps any earlier error.
                    sessionViewModel.setState(((LegalState) sessionViewModel2.getState()).copy(((LegalState) sessionViewModel2.getState()).getError(), true, ((LegalState) sessionViewModel2.getState()).isProcessing(), ((LegalState) sessionViewModel2.getState()).isConsented(), ((LegalState) sessionViewModel2.getState()).getTermsAndConditionsUrl(), ((LegalState) sessionViewModel2.getState()).getDataPrivacyLink()));
                } else {
                    // Only ErrorResult, Loading and SuccessResult are handled. Any other UiEvent
                    // subtype throws NoWhenBranchMatchedException from emit, which ends
                    // collection.
                    if (!(uiEvent instanceof SuccessResult)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    LegalState legalState = (LegalState) sessionViewModel2.getState();
                    // The payload must be a LocationAccessConsent, or the cast throws
                    // ClassCastException.
                    LocationAccessConsent locationAccessConsent = (LocationAccessConsent) ((SuccessResult) uiEvent).value;
                    // Success sets isLoading false and copies consent status and both links from
                    // the payload; the previous error is not cleared.
                    sessionViewModel.setState(legalState.copy(legalState.getError(), false, legalState.isProcessing(), locationAccessConsent.isConsented(), locationAccessConsent.getTermsAndConditionsUrl(), locationAccessConsent.getDataPrivacyLink()));
                }
                return unit2;
            default:
                UiEvent uiEvent2 = (UiEvent) obj;
                boolean z2 = uiEvent2 instanceof SuccessResult;
                SessionViewModel sessionViewModel3 = sessionViewModel;
                if (z2) {
                    // This reducer keeps isLoading as it is, unlike DetailStateCollector's, which
                    // forces its second flag false. Success clears the error and isProcessing.
                    sessionViewModel.setState(((LegalState) sessionViewModel3.getState()).copy(null, ((LegalState) sessionViewModel3.getState()).isLoading(), false, ((LegalState) sessionViewModel3.getState()).isConsented(), ((LegalState) sessionViewModel3.getState()).getTermsAndConditionsUrl(), ((LegalState) sessionViewModel3.getState()).getDataPrivacyLink()));
                } else if (uiEvent2 instanceof ErrorResult) {
                    // Error ends processing, keeps the existing error rather than storing this
                    // one, and inverts isConsented, so true becomes false and the reverse.
                    sessionViewModel.setState(((LegalState) sessionViewModel3.getState()).copy(((LegalState) sessionViewModel3.getState()).getError(), ((LegalState) sessionViewModel3.getState()).isLoading(), false, !((LegalState) sessionViewModel3.getState()).isConsented(), ((LegalState) sessionViewModel3.getState()).getTermsAndConditionsUrl(), ((LegalState) sessionViewModel3.getState()).getDataPrivacyLink()));
                    // Launched after setState, so the coroutine starts from the reverted state.
                    // emit returns without waiting for it, and the coroutine runs in
                    // viewModelScope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sessionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPolicyActionContinuation(sessionViewModel, (ErrorResult) uiEvent2, null));
                } else if (uiEvent2 instanceof Loading) {
                    // Loading clears the error and sets isProcessing true while keeping isLoading.
                    sessionViewModel.setState(((LegalState) sessionViewModel3.getState()).copy(null, ((LegalState) sessionViewModel3.getState()).isLoading(), true, ((LegalState) sessionViewModel3.getState()).isConsented(), ((LegalState) sessionViewModel3.getState()).getTermsAndConditionsUrl(), ((LegalState) sessionViewModel3.getState()).getDataPrivacyLink()));
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return unit2;
        }
    }
}
