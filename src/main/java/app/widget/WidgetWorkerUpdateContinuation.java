/*
 * Resumption point for LocalWidgetWorker.update: when resumed, it stores the result and re-enters
 * update with null as the first argument and itself as the continuation.
 */
package app.widget;

import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker;
import data.store.VehicleStatus;
import kotlin.coroutines.Continuation;

public final class WidgetWorkerUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LocalWidgetWorker currentWorker;
    public final LocalWidgetWorker worker;
    public Object data;
    public int state;
    public VehicleStatus status;

    public WidgetWorkerUpdateContinuation(LocalWidgetWorker localWidgetWorker, Continuation continuation) {
        super(continuation);
        this.worker = localWidgetWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Set before re-entry so that update can read the resumed value.
        this.data = result;
        // high bit tells the worker it is being resumed through this continuation
        this.state |= Integer.MIN_VALUE;
        // With state 0, the OR above gives Integer.MIN_VALUE, which is -2147483648.
        return this.worker.update(null, this);
    }
}
