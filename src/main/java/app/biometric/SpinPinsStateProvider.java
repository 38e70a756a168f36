/*
 * View model that starts in the shared SpinPinsUiState.busy instance and only stores its
 * InputForwarder.
 */
package app.biometric;

import app.dispatch9.InputForwarder;
import app.state5.BaseViewModel;

public final class SpinPinsStateProvider extends BaseViewModel<SpinPinsUiState> {
    public final InputForwarder resources;

    public SpinPinsStateProvider(InputForwarder resources) {
        super(SpinPinsUiState.busy);
        this.resources = resources;
    }
}
