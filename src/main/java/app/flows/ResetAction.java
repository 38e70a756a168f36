/*
 * Producer that casts its ActionTarget to Navigator, calls reset and returns Unit; a target that
 * is not a Navigator throws ClassCastException.
 */
package app.flows;

import app.action3.Producer;
import app.flags3.Navigator;

import kotlin.Unit;

public final class ResetAction implements Producer {
    public final ActionTarget target;

    public ResetAction(ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.target).reset();
        return Unit.INSTANCE;
    }
}
