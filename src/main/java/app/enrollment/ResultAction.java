package app.enrollment;

import aircon.BraveLinState;
import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

/**
 * The back button's step: the navigator goes back, handed the Unit this returns as the result.
 */
public final class ResultAction implements Producer {
    public final BraveLinState controller;

    public ResultAction(BraveLinState braveLinState) {
        this.controller = braveLinState;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        ((Navigator) this.controller).showResult(unit);
        return unit;
    }
}
