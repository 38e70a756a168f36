/*
 * Suspension frame for TransformCollector.emit that keeps the resume value and label, and on
 * resume re-enters emit with a null value and this frame.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.TransformCollector;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final TransformCollector flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.flow = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets emit recognise this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
