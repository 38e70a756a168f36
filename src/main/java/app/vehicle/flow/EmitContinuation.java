/*
 * Continuation for DispatchingCollector2.emit. It stores the value delivered on resume and
 * re-enters emit with itself.
 */
package app.vehicle.flow;

import app.poi.DispatchingCollector2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final DispatchingCollector2 emitter;
    public int state;
    public Object result;

    public EmitContinuation(DispatchingCollector2 emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // The emitted value is passed as null on re-entry. Only this continuation, with state and
        // result, goes back to emit.
        return emitter.emit(null, this);
    }
}
