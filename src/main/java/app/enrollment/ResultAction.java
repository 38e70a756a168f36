package app.enrollment;

import aircon.BraveLinState;
import app.action3.Producer;
import app.flags3.Navigator;
import app.vehicle.ui2.Destination;
import kotlin.Unit;

/**
 * Asks the navigator to show a result, passing the Unit value cast to Annotation.
 */
public final class ResultAction implements Producer {
    public final BraveLinState controller;

    public ResultAction(BraveLinState braveLinState) {
        this.controller = braveLinState;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        ((Navigator) this.controller).showResult((Destination) unit);
        return unit;
    }
}
