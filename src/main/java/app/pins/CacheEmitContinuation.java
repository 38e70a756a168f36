/*
 * Holds the suspended state of a MappingCollector emit call; invokeSuspend saves the resumed
 * value, ORs Integer.MIN_VALUE into state and re-enters emit(null, this) so the suspended call
 * continues here.
 */
package app.pins;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CacheEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector sink;

    public CacheEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
