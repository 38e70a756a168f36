/*
 * Producer that returns the current text of the shared TextHolder, the field RootStatusUpdater
 * writes, on each call.
 */
package app.consent6;

import app.action3.Producer;

import app.session7.TextHolder;

public final class StateSupplier implements Producer {
    public final TextHolder consentState;

    public StateSupplier(TextHolder consentState) {
        this.consentState = consentState;
    }

    @Override
    public final Object invoke() {
        return ((TextHolder) this.consentState).text;
    }
}
