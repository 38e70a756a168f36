/*
 * Starts ZensaniaConsentsFlow through forward rather than navigate: invoking it builds a
 * ForwardEvent for that destination and passes it to the held view model as a Navigator, returning
 * Unit.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;

import app.flags3.Navigator;

public final class ZensaniaConsentsFlowAction implements Producer {

    public final EventData viewModel;

    public ZensaniaConsentsFlowAction(EventData braveLinViewModel) {
        this.viewModel = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.viewModel;
        navigator.getClass();
        // All other arguments are fixed literals, so each invocation forwards an event built from
        // the same values.
        navigator.forward(new ForwardEvent(ActionKind.ZensaniaConsentsFlow, false, null, false, null, false, 62));
        return Unit.INSTANCE;
    }
}
