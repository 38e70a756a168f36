/*
 * Suspension frame for DispatchingCollector2.emit with no saved locals; on resume it stores the
 * value in result, sets the label's sign bit so emit can reuse this frame, and re-enters emit.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector2 this$0;

    public DispatchEmitContinuation(DispatchingCollector2 dispatchingCollector2, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
