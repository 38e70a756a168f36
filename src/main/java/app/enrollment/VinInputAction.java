/*
 * Producer that, on each invoke, sends a PopUpEvent for EnrollmentVinInput with its flag set to
 * true, then returns Unit. The controller must also be a Navigator, since invoke casts it.
 */
package app.enrollment;

import aircon.BraveLinState;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.PopUpEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class VinInputAction implements Producer {
    public final BraveLinState controller;

    public VinInputAction(BraveLinState braveLinState) {
        this.controller = braveLinState;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.controller;
        navigator.navigate(new PopUpEvent(ActionKind.EnrollmentVinInput, true));
        return Unit.INSTANCE;
    }
}
