/*
 * Resumes TransformCollector.emit for the stream it was made for. invokeSuspend saves the incoming
 * value, marks label as resumed through its sign bit, and calls emit with null and itself.
 */
package app.places3;

import flow.TransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector stream;

    public BufferEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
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
