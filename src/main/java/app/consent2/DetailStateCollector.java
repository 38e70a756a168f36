/*
 * Turns UiEvent values from a flow into new ConsentUiState snapshots on a LinkAccountViewModel.
 * The kind field picks one of two reducers. Kind 0 handles events whose success value is a
 * MarketingConsent, and fills in consent status, body and title. Any other kind drives the
 * processing flag, and on error it reverts isConsented and launches ShowDialogCoroutine. Each emit
 * reads the current state, builds a copy and writes it back through setState.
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
import consent.MarketingConsent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DetailStateCollector implements FlowCollector {
    /**
     * Fixed at construction. 0 selects the consent-content reducer, and every other value selects
     * the processing reducer.
     */
    public final int kind;
    public final LinkAccountViewModel viewModel;

    public DetailStateCollector(LinkAccountViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // No branch suspends, so every normal return is Unit.INSTANCE and never
        // COROUTINE_SUSPENDED.
        Unit result = Unit.INSTANCE;
        LinkAccountViewModel linkAccountViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                UiEvent event = (UiEvent) obj;
                boolean z = event instanceof ErrorResult;
                LinkAccountViewModel linkAccountViewModel2 = linkAccountViewModel;
                if (z) {
                    // On error, the error state comes from ClimateScreens.toErrorState with the
                    // view model's session, and the second flag is forced false. Each argument
                    // reads getState() again, and all of them are evaluated before setState runs.
                    linkAccountViewModel.setState(((ConsentUiState) linkAccountViewModel2.getState()).copy(ClimateScreens.toErrorState((ErrorResult) event, linkAccountViewModel.session), false, ((ConsentUiState) linkAccountViewModel2.getState()).isProcessing(), ((ConsentUiState) linkAccountViewModel2.getState()).isConsented(), ((ConsentUiState) linkAccountViewModel2.getState()).getConsentBody(), ((ConsentUiState) linkAccountViewModel2.getState()).getConsentTitle()));
                } else if (event instanceof Loading) {
                    // Loading only raises the second flag to true; any earlier error is kept, not
                    // cleared.
                    linkAccountViewModel.setState(((ConsentUiState) linkAccountViewModel2.getState()).copy(((ConsentUiState) linkAccountViewModel2.getState()).getError(), true, ((ConsentUiState) linkAccountViewModel2.getState()).isProcessing(), ((ConsentUiState) linkAccountViewModel2.getState()).isConsented(), ((ConsentUiState) linkAccountViewModel2.getState()).getConsentBody(), ((ConsentUiState) linkAccountViewModel2.getState()).getConsentTitle()));
                } else {
                    // UiEvent is handled as ErrorResult, Loading or SuccessResult only. Any other
                    // subtype throws NoWhenBranchMatchedException out of emit, which ends the
                    // collection with that exception.
                    if (!(event instanceof SuccessResult)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ConsentUiState kState2 = (ConsentUiState) linkAccountViewModel2.getState();
                    // The success payload must be a MarketingConsent, or the cast throws
                    // ClassCastException.
                    MarketingConsent kMarketingConsent = (MarketingConsent) ((SuccessResult) event).value;
                    // Success lowers the second flag and takes consented status, body (from
                    // getText) and title from the payload, but leaves any earlier error in place.
                    linkAccountViewModel.setState(kState2.copy(kState2.getError(), false, kState2.isProcessing(), kMarketingConsent.isConsented(), kMarketingConsent.getText(), kMarketingConsent.getTitle()));
                }
                return result;
            default:
                // Any kind other than 0 lands here. Only the event's type is used; a success
                // payload is never read.
                UiEvent event2 = (UiEvent) obj;
                boolean z2 = event2 instanceof SuccessResult;
                LinkAccountViewModel linkAccountViewModel3 = linkAccountViewModel;
                if (z2) {
                    // Success clears the error to null, drops both flags to false and keeps the
                    // consent fields.
                    linkAccountViewModel.setState(((ConsentUiState) linkAccountViewModel3.getState()).copy(null, false, false, ((ConsentUiState) linkAccountViewModel3.getState()).isConsented(), ((ConsentUiState) linkAccountViewModel3.getState()).getConsentBody(), ((ConsentUiState) linkAccountViewModel3.getState()).getConsentTitle()));
                } else if (event2 instanceof ErrorResult) {
                    // Error keeps the existing error rather than storing this one, ends processing
                    // and inverts isConsented: a state with true is written back with false, and
                    // the reverse.
                    linkAccountViewModel.setState(((ConsentUiState) linkAccountViewModel3.getState()).copy(((ConsentUiState) linkAccountViewModel3.getState()).getError(), false, false, !((ConsentUiState) linkAccountViewModel3.getState()).isConsented(), ((ConsentUiState) linkAccountViewModel3.getState()).getConsentBody(), ((ConsentUiState) linkAccountViewModel3.getState()).getConsentTitle()));
                    // Launched only after the reverted state is written. launch returns at once,
                    // so emit does not wait for the dialog, and the coroutine runs in the view
                    // model's viewModelScope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(linkAccountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDialogCoroutine(linkAccountViewModel, (ErrorResult) event2, null));
                } else if (event2 instanceof Loading) {
                    // Loading clears the error and sets only the processing flag (third copy
                    // argument) to true.
                    linkAccountViewModel.setState(((ConsentUiState) linkAccountViewModel3.getState()).copy(null, false, true, ((ConsentUiState) linkAccountViewModel3.getState()).isConsented(), ((ConsentUiState) linkAccountViewModel3.getState()).getConsentBody(), ((ConsentUiState) linkAccountViewModel3.getState()).getConsentTitle()));
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return result;
        }
    }
}
