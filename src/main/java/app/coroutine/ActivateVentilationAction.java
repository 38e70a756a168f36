/*
 * A no-argument action that treats its held event data as a navigator, navigates to the SolbeVo
 * action kind, and returns Unit.
 */
package app.coroutine;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ActivateVentilationAction implements Producer {

    public final EventData ventilationController;

    public ActivateVentilationAction(EventData eventData) {
        this.ventilationController = eventData;
    }

    @Override
    public final Object invoke() {
        // The cast throws if the held object is not a Navigator.
        Navigator navigator = (Navigator) this.ventilationController;
        navigator.navigate(ActionKind.SolbeVo);
        return Unit.INSTANCE;
    }
}
