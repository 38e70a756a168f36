/*
 * Sets the enabled flag on the settings object, read as a SourceHolder, to false and returns Unit;
 * unlike the consent action it navigates nowhere.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.session8.SourceHolder;

public final class ContactUsConsentResetAction implements Producer {

    public final BraveLinViewModel settings;

    public ContactUsConsentResetAction(BraveLinViewModel braveLinViewModel) {
        this.settings = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ((SourceHolder) this.settings).enabled = false;
        return unit;
    }
}
