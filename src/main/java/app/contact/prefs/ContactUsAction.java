/*
 * Opens ContactUs as a pop-up instead of a plain navigation: invoking it wraps ContactUs and false
 * in a PopUpEvent and hands that to the held view model as a Navigator.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;
import app.analytics3.PopUpEvent;

import app.flags3.Navigator;

public final class ContactUsAction implements Producer {

    public final EventData viewModel;

    public ContactUsAction(EventData braveLinViewModel) {
        this.viewModel = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        // The held object must implement Navigator, or this cast throws ClassCastException.
        Navigator navigator = (Navigator) this.viewModel;
        navigator.getClass();
        navigator.popUp(new PopUpEvent(ActionKind.ContactUs, false));
        return Unit.INSTANCE;
    }
}
