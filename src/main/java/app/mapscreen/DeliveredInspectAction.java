/*
 * Producer that sends the navigator a ForwardEvent for ActionKind.DeliveredInspect and returns
 * Unit. The view must be a Navigator at runtime.
 */
package app.mapscreen;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class DeliveredInspectAction implements Producer {
    public final NavigationTarget view;

    public DeliveredInspectAction(NavigationTarget navigationTarget) {
        this.view = navigationTarget;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.view;
        // getClass() throws at once if view is null, before any event is built.
        navigator.getClass();
        navigator.emit(new ForwardEvent(ActionKind.DeliveredInspect, false, null, false, null, true));
        return Unit.INSTANCE;
    }
}
