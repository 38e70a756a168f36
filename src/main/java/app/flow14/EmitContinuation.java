/*
 * Resume frame for a MappingCollector's emit: invokeSuspend stores the resumed value, ORs
 * Integer.MIN_VALUE into state (2 becomes -2147483646) and re-enters emit with a null value and
 * this frame.
 */
package app.flow14;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector sink;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
