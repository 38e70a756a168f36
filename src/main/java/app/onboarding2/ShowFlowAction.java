/*
 * When invoked, calls show on the repository viewed as a Navigator and returns Unit. A repository
 * that is not a Navigator throws ClassCastException.
 */
package app.onboarding2;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ShowFlowAction implements Producer {
    public final VehicleRepository navigator;

    public ShowFlowAction(VehicleRepository navigator) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        ((Navigator) navigator).show();
        return Unit.INSTANCE;
    }
}
