/*
 * Wraps a Function0 so that it runs only when the Layer's getOrder() returns zero. Every call
 * returns Unit, whether or not the action ran.
 */
package app.vehicle.ui;

import app.render.Layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action only while the condition's order is zero.
public final class ConditionalInvoker implements Function0 {
    public final Function0 action;
    public final Layer condition;
    public final int kind;

    public ConditionalInvoker(Layer condition, Function0 action, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch run the same check, so kind does not change behavior;
        // getOrder is read again on every call.
        switch (this.kind) {
            case 0:
                if (this.condition.getOrder() == 0) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.condition.getOrder() == 0) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
