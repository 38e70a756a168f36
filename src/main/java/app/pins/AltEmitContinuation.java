/*
 * Resume frame for MappingCollector.emit: it keeps the value it is resumed with in result, flags
 * state with its sign bit (1 becomes -2147483647), then hands itself back to emit with a null
 * value.
 */
package app.pins;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class AltEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector sink;

    public AltEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
