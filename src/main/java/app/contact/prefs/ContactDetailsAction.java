/*
 * Invoking this action casts the held view model to Navigator, navigates to ContactDetails and
 * returns Unit; it keeps no other state.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class ContactDetailsAction implements Producer {

    public final EventData viewModel;

    public ContactDetailsAction(EventData braveLinViewModel) {
        this.viewModel = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.viewModel;
        // Touching getClass makes a null view model throw here rather than inside navigate.
        navigator.getClass();
        navigator.navigate(ActionKind.ContactDetails);
        return Unit.INSTANCE;
    }
}
