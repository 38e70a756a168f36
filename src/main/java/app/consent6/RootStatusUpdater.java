/*
 * On invoke, clears the shared consent text to null and then dispatches a RootCheck ForwardEvent
 * to the Navigator behind the AuthStore. updateRootStatus performs the same two steps for any
 * text.
 */
package app.consent6;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.analytics3.ForwardEvent;

import app.flags3.Navigator;

import app.session7.TextHolder;

import kotlin.Unit;

public final class RootStatusUpdater implements Producer {
    public final TextHolder consentState;
    public final AuthStore dispatcher;

    public RootStatusUpdater(TextHolder consentState, AuthStore dispatcher) {
        this.consentState = consentState;
        this.dispatcher = dispatcher;
    }

    public final void updateRootStatus(String rootStatus) {
        ((TextHolder) consentState).text = rootStatus;
        Navigator flagsState = ((Navigator) dispatcher);
        flagsState.getClass();
        // The text is written before this dispatch, and StateSupplier reads the same TextHolder
        // field.
        flagsState.dispatch(new ForwardEvent(ActionKind.RootCheck, true, null, false, null, false, 60));
    }

    @Override
    public final Object invoke() {
        final Unit NO_STATUS = Unit.INSTANCE;
        updateRootStatus(null);
        return NO_STATUS;
    }
}
