/*
 * View model over a RouteState that starts with no values. It stores a refresh token supplier, a
 * token completion, a submitter and strings, and its constructor does nothing beyond storing them.
 */
package app.biometric;

import app.biometric.spin.RefreshTokenSupplier;
import app.biometric.spin.SpinSubmitter;
import app.biometric.spin.TokenCompletion;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class SpinPinsRouteViewModel extends BaseViewModel<RouteState> {
    public final RefreshTokenSupplier loader;
    public final TokenCompletion checker;
    public final SpinSubmitter validator;
    public final StringResource strings;

    public SpinPinsRouteViewModel(RefreshTokenSupplier loader,
                                  TokenCompletion checker,
                                  SpinSubmitter validator,
                                  StringResource strings) {
        // The initial RouteState has all three of its values null.
        super(new RouteState(null, null, null, 15));
        this.loader = loader;
        this.checker = checker;
        this.validator = validator;
        this.strings = strings;
    }
}
