/*
 * Holds the resume state of the suspending AirConditionStarter.start call, keeping the value it is
 * resumed with and its label, and on resume passes itself back into that same start call.
 */
package aircon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ClimateStateContinuation extends ContinuationImpl {
    public AirConditionStarter savedStarter;
    public Object result;
    public int label;
    public final AirConditionStarter starter;

    public ClimateStateContinuation(AirConditionStarter airConditionStarter, Continuation continuation) {
        super(continuation);
        this.starter = airConditionStarter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-entering start with this same object, rather than a new one, hands it the stored
        // result and the flagged label together.
        return this.starter.start(this);
    }
}
