/*
 * Resumes TransformCollector.emit: invokeSuspend puts the incoming value into result, sets the
 * sign bit of label to mark a resume, and calls emit on its stream with null and itself.
 */
package app.places3;

import flow.TransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector stream;

    public SourceEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.stream = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object emit;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        emit = this.stream.emit(null, this);
        return emit;
    }
}
