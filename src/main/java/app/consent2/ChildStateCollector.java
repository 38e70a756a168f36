/*
 * Turns flow results into new ConsentDialogState values for a PurchaseViewModel, with one
 * collector per flow chosen by index. Index 0 maps the loading of a ThirdPartyOffersConsent, and
 * every other index maps the result of a consent update. Each emission reads the view model's
 * current state, copies it with the changed fields and writes it back, so the state follows the
 * latest result. A result that is none of success, error or loading throws IllegalStateError.
 */
package app.consent2;


import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowCollector;
import consent.ThirdPartyOffersConsent;
import app.coroutines.CoroutineLauncher;
import app.coroutines.IllegalStateError;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.ui10.ClimateScreens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChildStateCollector implements FlowCollector {

  /**
   * Zero picks the consent-load branch; any other value picks the update branch.
   */
  public final int index;
  public final PurchaseViewModel viewModel;

  public ChildStateCollector(PurchaseViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    switch (index) {
      case 0:
        UiEvent result = (UiEvent) value;
        ConsentDialogState state;
        // A load error stores the error state built from the result and the view model's session,
        // and turns loading off.
        if (result instanceof ErrorResult) {
          state = ConsentDialogState.copy(
              (ConsentDialogState) this.viewModel.getState(),
              ClimateScreens.toErrorState((ErrorResult) result, this.viewModel.session),
              false, false, false, null, 28
          );
        } else if (result instanceof Loading) {
          state = ConsentDialogState.copy(
              (ConsentDialogState) this.viewModel.getState(),
              null, true, false, false, null, 29
          );
        } else {
          if (!(result instanceof SuccessResult)) {
            throw new IllegalStateError();
          }
          ConsentDialogState currentState = (ConsentDialogState) this.viewModel.getState();
          ThirdPartyOffersConsent consent = (ThirdPartyOffersConsent) ((SuccessResult) result).value;
          // A loaded consent fills the switch and the body text; for example, a consent whose
          // isConsented is true shows the switch on with loading cleared.
          state = ConsentDialogState.copy(currentState, null, false, false, consent.isConsented, consent.getText(), 5);
        }
        this.viewModel.setState(state);
        return Unit.INSTANCE;
      default:
        UiEvent result2 = (UiEvent) value;
        if (result2 instanceof SuccessResult) {
          this.viewModel.setState(
              ConsentDialogState.copy((ConsentDialogState) this.viewModel.getState(),
                  null, false, false, false, null, 26));
        } else if (result2 instanceof ErrorResult) {
          // A failed update negates the switch value the state holds at that moment. It then
          // launches a coroutine in the view model's scope that receives the error result.
          this.viewModel.setState(
              ConsentDialogState.copy((ConsentDialogState) this.viewModel.getState(),
                  null, false, false, !((ConsentDialogState) this.viewModel.getState()).isConsented,
                  null, 19));
          CoroutineLauncher.launch(
              ViewModelKt.getViewModelScope(this.viewModel),
              null, null,
              new ShowLicenseCoroutine(this.viewModel, (ErrorResult) result2, null),
              3);
        } else {
          if (!(result2 instanceof Loading)) {
            throw new IllegalStateError();
          }
          this.viewModel.setState(
              ConsentDialogState.copy((ConsentDialogState) this.viewModel.getState(),
                  null, false, true, false, null, 26));
        }
        return Unit.INSTANCE;
    }
  }
}
