package flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

/**
 * Navigates to AiTripIntro on each invoke and returns kotlin.Unit.INSTANCE; controller must be a Navigator.
 */
public final class AiTripIntroAction implements Producer {
    public final ChargeStatements controller;
    public AiTripIntroAction(ChargeStatements controller) { this.controller = controller; }
    @Override
    public final Object invoke() {
        ((Navigator) this.controller).navigate(ActionKind.AiTripIntro);
        return kotlin.Unit.INSTANCE;
    }
}
