package flow;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.coroutine.StateMachineLambda;
import app.places.ChargingBoundAction;
import kotlin.coroutines.Continuation;

// Combines the factory's flow with the source's flow.
public final class CombineFunction implements SuspendHandler {
    public final ChargingBoundAction source;
    public final FlowFactory factory;
    /**
     * Only stores the parts; no flow is resolved until handle runs.
     */
    public CombineFunction(ChargingBoundAction source, FlowFactory factory) { this.source = source; this.factory = factory; }
    @Override
    public final Object handle(Object value, Continuation continuation) {
        // The factory flow is left and the source flow right; combineFn receives them in that
        // order.
        Eu.i_2 leftFlow = (Eu.i_2) FlowHelper.resolve(this.factory);
        Eu.i_2 rightFlow = (Eu.i_2) FlowHelper.resolve(this.source);
        // Variant 21 of StateMachineLambda with arity 3 is the combine step; the value argument is
        // ignored.
        StateMachineLambda combineFn = new StateMachineLambda(3, (Continuation) null, 21);
        return new Eu.v0_2(leftFlow, rightFlow, combineFn, 0);
    }
}
