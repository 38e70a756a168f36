/*
 * Turns flow results into ConsentState values for a SettingsViewModel. Index 0 handles the load of
 * an EprivacyConsent, and every other index handles the result of a consent update. Each emission
 * copies the view model's current state with the changed fields and writes it back. A result that
 * is not success, error or loading throws IllegalStateError.
 */
package app.consent2;


import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.coroutines.CoroutineLauncher;
import app.coroutines.IllegalStateError;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.ui10.ClimateScreens;
import consent.EprivacyConsent;
import consent.PrivacyNotRequiredException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScreenStateCollector implements FlowCollector {

  public final int index;
  public final SettingsViewModel viewModel;

  public ScreenStateCollector(SettingsViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    switch (index) {
      case 0:
        UiEvent result = (UiEvent) value;
        ConsentState state;
        if (result instanceof SuccessResult) {
          ConsentState currentState = (ConsentState) this.viewModel.getState();
          EprivacyConsent consent = (EprivacyConsent) ((SuccessResult) result).value;
          // A loaded consent sets the switch from isConsented and the link from the consent, and
          // clears the other three flags.
          state = ConsentState.copy(currentState,
              consent.isConsented, false, false, false, consent.link, null, 8);
        } else if (result instanceof ErrorResult) {
          // PrivacyNotRequiredException is not shown as an error: it sets the fourth flag and
          // leaves the error empty. Any other failure stores the error state built with the
          // session.
          if (((ErrorResult) result).cause instanceof PrivacyNotRequiredException) {
            state = ConsentState.copy((ConsentState) this.viewModel.getState(),
                false, false, false, true, null, null, 49);
          } else {
            state = ConsentState.copy((ConsentState) this.viewModel.getState(),
                false, false, false, false, null,
                ClimateScreens.toErrorState((ErrorResult) result, this.viewModel.session), 25);
          }
        } else {
          if (!(result instanceof Loading)) {
            throw new IllegalStateError();
          }
          state = ConsentState.copy((ConsentState) this.viewModel.getState(),
              false, true, false, false, null, null, 25);
        }
        this.viewModel.setState(state);
        return Unit.INSTANCE;
      default:
        UiEvent result2 = (UiEvent) value;
        // During an update only the third flag is set, which keeps an update apart from a load,
        // since a load sets the second flag.
        if (result2 instanceof Loading) {
          this.viewModel.setState(
              ConsentState.copy((ConsentState) this.viewModel.getState(),
                  false, false, true, false, null, null, 59));
        } else if (result2 instanceof ErrorResult) {
          // A failed update negates the switch value currently held, then launches a coroutine in
          // the view model's scope that receives the error result.
          this.viewModel.setState(
              ConsentState.copy((ConsentState) this.viewModel.getState(),
                  !((ConsentState) this.viewModel.getState()).isConsented, false, false, false,
                  null, null, 58));
          CoroutineLauncher.launch(
              ViewModelKt.getViewModelScope(this.viewModel),
              null, null,
              new SubmitConsentActionContinuation(this.viewModel, (ErrorResult) result2, null),
              3);
        } else {
          if (!(result2 instanceof SuccessResult)) {
            throw new IllegalStateError();
          }
          this.viewModel.setState(
              ConsentState.copy((ConsentState) this.viewModel.getState(),
                  false, false, false, false, null, null, 27));
        }
        return Unit.INSTANCE;
    }
  }
}
