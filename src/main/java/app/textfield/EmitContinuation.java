/*
 * Continuation that resumes a TransformCollector's emit. invokeSuspend records the resumed result,
 * flags the label and re-enters emit, passing itself.
 */
package app.textfield;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.TransformCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public java.lang.Object result;

    public int label;

    public final TransformCollector collector$inlined;

    public EmitContinuation(TransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector$inlined = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Setting the sign bit follows Kotlin's coroutine state-machine convention for marking
        // this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector$inlined.emit(null, this);
    }
}
