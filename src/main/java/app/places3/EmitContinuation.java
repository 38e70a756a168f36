/*
 * Continuation for WakeUpFlowHandler.emit. On resume it stores the incoming value in result, sets
 * the sign bit of label, and calls emit(null, this) on its collector, returning that call's result
 * or suspension marker.
 */
package app.places3;

import app.velmetro.viewmodel.WakeUpFlowHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WakeUpFlowHandler collector;

    public EmitContinuation(WakeUpFlowHandler wakeUpFlowHandler, Continuation continuation) {
        super(continuation);
        this.collector = wakeUpFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object emit;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        emit = this.collector.emit(null, this);
        return emit;
    }
}
