/*
 * Resumption state for MappingFlowCollector.emit. The constructor fixes the watcher to call back.
 * invokeSuspend keeps the resumed value or failure in result, marks the label, and then re-enters
 * emit with a null value and this continuation.
 */
package app.vehicle5;

import app.genx.mapping.MappingFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitStateD extends ContinuationImpl {
    public final MappingFlowCollector watcher;
    public Object result;
    public int label;

    public EmitStateD(MappingFlowCollector watcher, Continuation $completion) {
        super($completion);
        this.watcher = watcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.watcher.emit(null, this);
    }
}
