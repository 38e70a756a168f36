/*
 * View model that holds a ScreenState together with the string, token, validation, theme and
 * navigation collaborators it is built with. showMessage is its only behavior. It reads the
 * current state, puts a fixed resource title and the given text into a copy, and publishes that
 * copy through updateState.
 */
package app.biometric;

import app.biometric.spin.AccessTokenGetter;
import app.biometric.spin.ThemeStore;
import app.biometric.spin.RawValueSupplier;
import app.biometric.spin.SpinCommitter;
import app.biometric.spin.SpinValidator;
import app.biometric.spin.TokenCompletion;
import app.biometric.spin.UserDataSupplier;
import kotlin.collections.EmptyList;
import app.dispatch9.InputForwarder;
import app.polling.AndroidResources;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class SpinPinsFormViewModel extends BaseViewModel<ScreenState> {
    public final StringResource strings;
    public final InputForwarder resources;
    public final AccessTokenGetter formatter;
    public final UserDataSupplier pinPolicy;
    public final SpinCommitter timer;
    public final SpinValidator sessionStore;
    public final ThemeStore dispatcher;
    public final TokenCompletion navigator;
    public final RawValueSupplier repository;

    public SpinPinsFormViewModel(StringResource strings,
                                 InputForwarder resources,
                                 AccessTokenGetter formatter,
                                 UserDataSupplier pinPolicy,
                                 SpinCommitter timer,
                                 SpinValidator sessionStore,
                                 ThemeStore dispatcher,
                                 TokenCompletion navigator,
                                 RawValueSupplier repository) {
        // Starts from a default ScreenState, and the collaborators are only stored here.
        super(new ScreenState());
        this.strings = strings;
        this.resources = resources;
        this.formatter = formatter;
        this.pinPolicy = pinPolicy;
        this.timer = timer;
        this.sessionStore = sessionStore;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.repository = repository;
    }

    public final void showMessage(String text) {
        // The current state is read first because copy builds the new state from it.
        ScreenState listener = listenState();

        Object[] args = new Object[0];
        // The resource takes no format arguments, so an empty array is passed.
        String string_ = ((AndroidResources) strings).getString(2131889690, args);

        // Along with the new title and text, the list is replaced with an empty one and both
        // boolean flags are passed as false.
        ScreenState state = ScreenState.copy(listener, EmptyList.INSTANCE,
                null, null, string_, text, false, false, 100);
        updateState(state);
    }
}
