/*
 * Invoking it moves the held view model, cast to Navigator, to VehicleFeedbackSending and returns
 * Unit; a null view model throws at the getClass call, before navigation.
 */
package app.contact.prefs;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class VehicleFeedbackSendingAction implements Producer {

    public final EventData viewModel;

    public VehicleFeedbackSendingAction(EventData braveLinViewModel) {
        this.viewModel = braveLinViewModel;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.viewModel;
        navigator.getClass();
        navigator.navigate(ActionKind.VehicleFeedbackSending);
        return Unit.INSTANCE;
    }
}
