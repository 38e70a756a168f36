/*
 * Records consent and then opens ContactUs: invoking it sets the enabled flag on the settings
 * object, read as a SourceHolder, to true, then navigates the view model, as a Navigator, to
 * ContactUs.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

import app.session8.SourceHolder;

public final class ContactUsConsentAction implements Producer {

    public final EventData viewModel;
    public final BraveLinViewModel settings;

    public ContactUsConsentAction(EventData braveLinViewModel, BraveLinViewModel braveLinViewModel2) {
        this.viewModel = braveLinViewModel;
        this.settings = braveLinViewModel2;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ((SourceHolder) this.settings).enabled = true;
        // Navigation comes after the flag write, so ContactUs is reached with enabled already
        // true.
        Navigator navigator = (Navigator) this.viewModel;
        navigator.getClass();
        navigator.navigate(ActionKind.ContactUs);
        return unit;
    }
}
