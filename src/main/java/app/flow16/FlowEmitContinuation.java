/*
 * Suspension frame for TransformCollector.emit; it saves the value it is resumed with and calls
 * emit again with a null value and this frame.
 */
package app.flow16;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.TransformCollector;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final TransformCollector flow;
    public Object result;
    public int label;

    public FlowEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.flow = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
