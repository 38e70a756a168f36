/*
 * View model that starts in the shared SpinPinsUiState.idle instance and only stores its
 * InputForwarder.
 */
package app.biometric;

import app.dispatch9.InputForwarder;
import app.state5.BaseViewModel;

public final class SpinPinsIdleViewModel extends BaseViewModel<SpinPinsUiState> {
    public final InputForwarder resources;

    public SpinPinsIdleViewModel(InputForwarder resources) {
        super(SpinPinsUiState.idle);
        this.resources = resources;
    }
}
