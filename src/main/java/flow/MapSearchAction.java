package flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

/**
 * Navigates to MapSearch on each invoke and returns kotlin.Unit.INSTANCE; controller must be a Navigator.
 */
public final class MapSearchAction implements Producer {
    public final ChargeStatements controller;
    public MapSearchAction(ChargeStatements controller) { this.controller = controller; }
    @Override
    public final Object invoke() {
        ((Navigator) this.controller).navigate(ActionKind.MapSearch);
        return kotlin.Unit.INSTANCE;
    }
}
