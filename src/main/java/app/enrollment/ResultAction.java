package app.enrollment;

import app.action3.Producer;
import app.flags3.Navigator;
import app.model.Annotation;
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
        ((Navigator) this.controller).showResult((Annotation) unit);
        return unit;
    }
}
