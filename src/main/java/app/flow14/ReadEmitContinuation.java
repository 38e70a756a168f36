/*
 * Continuation used when MappingCollector.emit suspends; resuming records the value in result,
 * sets the top bit of state while keeping its low bits, and calls emit(null, this) so emit
 * continues from this frame.
 */
package app.flow14;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ReadEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector sink;

    public ReadEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
