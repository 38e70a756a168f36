/*
 * View model over a DialogState that holds strings, an InputForwarder, a RawValueSupplier and a
 * SpinEventHandler. Its strings field is also read from outside by ResourceStringProvider, which
 * casts it to AndroidResources to look up event names.
 */
package app.biometric;

import app.biometric.spin.RawValueSupplier;
import app.biometric.spin.SpinEventHandler;
import app.dispatch9.InputForwarder;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class SpinPinsInitViewModel extends BaseViewModel<DialogState> {
    public final StringResource strings;
    public final InputForwarder resources;
    public final RawValueSupplier useCase;
    public final SpinEventHandler settings;

    public SpinPinsInitViewModel(StringResource strings,
                                 InputForwarder resources,
                                 RawValueSupplier useCase,
                                 SpinEventHandler settings) {
        // Starts from a fresh default DialogState.
        super(new DialogState());
        this.strings = strings;
        this.resources = resources;
        this.useCase = useCase;
        this.settings = settings;
    }
}
