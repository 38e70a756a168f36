/*
 * Producer that, on each invoke, navigates to the EnrollmentVinInfo destination and returns Unit.
 * The controller must also be a Navigator, or the cast throws ClassCastException.
 */
package app.enrollment;

import aircon.BraveLinState;
import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class VinInfoAction implements Producer {
    public final BraveLinState controller;

    public VinInfoAction(BraveLinState braveLinState) {
        this.controller = braveLinState;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.controller;
        navigator.navigateTo(ActionKind.EnrollmentVinInfo);
        return Unit.INSTANCE;
    }
}
