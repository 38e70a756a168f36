/*
 * Second frame for StateCollector.onEvent. It keeps a boolean in Z$0 and the collector in L$0
 * across suspension.
 */
package app.vehicle.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuationU extends ContinuationImpl {
    public boolean Z$0;
    public StateCollector L$0;
    public Object result;
    public int label;
    public final StateCollector this$0;

    public ActionContinuationU(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so onEvent restores Z$0 and L$0 and continues from the
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onEvent(null, this);
    }
}
