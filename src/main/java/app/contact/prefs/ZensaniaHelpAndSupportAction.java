/*
 * Invoking this action treats the held view model as a Navigator, navigates it to
 * ZensaniaHelpAndSupport and returns Unit; the getClass call makes a null view model throw before
 * navigation.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class ZensaniaHelpAndSupportAction implements Producer {

    public final EventData viewModel;

    public ZensaniaHelpAndSupportAction(EventData braveLinViewModel) {
        this.viewModel = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.viewModel;
        navigator.getClass();
        navigator.navigate(ActionKind.ZensaniaHelpAndSupport);
        return Unit.INSTANCE;
    }
}
