/*
 * Frame that resumes a suspended MappingCollector.emit: the resumed value goes into result, state
 * gains its sign bit (for example 1 turns into -2147483647) and emit is re-entered with null and
 * this frame.
 */
package flow;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector sink;

    public RefreshEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.sink = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
