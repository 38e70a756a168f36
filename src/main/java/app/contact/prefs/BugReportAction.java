/*
 * Navigation action with no arguments: invoking it casts the held view model to Navigator, sends
 * it to the BugReport destination and returns Unit.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class BugReportAction implements Producer {

    public final EventData viewModel;

    public BugReportAction(EventData braveLinViewModel) {
        this.viewModel = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.viewModel;
        // A null view model fails here with a NullPointerException, before navigate is reached.
        navigator.getClass();
        navigator.navigate(ActionKind.BugReport);
        return Unit.INSTANCE;
    }
}
