/*
 * Each handle call ignores the incoming value and builds a new flow from two inputs resolved
 * through FlowHelper, the factory's first and the source's second, joined by a StateMachineLambda
 * built with 3, no continuation and 21. The combined flow is returned directly, so handle itself
 * never suspends.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.coroutine.StateMachineLambda;
import app.places.ChargingBoundAction;
import kotlin.coroutines.Continuation;

// Combines the factory's flow with the source's flow.
public final class CombineFunction implements SuspendHandler {
    public final ChargingBoundAction source;
    public final FlowFactory factory;
    public CombineFunction(ChargingBoundAction source, FlowFactory factory) { this.source = source; this.factory = factory; }
    @Override
    public final Object handle(Object value, Continuation continuation) {
        Flow leftFlow = (Flow) FlowHelper.resolve(this.factory);
        Flow rightFlow = (Flow) FlowHelper.resolve(this.source);
        StateMachineLambda combineFn = new StateMachineLambda(3, (Continuation) null, 21);
        return FlowKt.combine(leftFlow, rightFlow, combineFn);
    }
}
