/*
 * Resumption point for LocalWidgetWorker.fetch: when resumed, it stores the result and re-enters
 * fetch with itself as the continuation.
 */
package app.widget;

import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker;
import kotlin.coroutines.Continuation;

public final class WidgetWorkerFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LocalWidgetWorker currentWorker;
    public final LocalWidgetWorker worker;
    public Object data;
    public int state;

    public WidgetWorkerFetchContinuation(LocalWidgetWorker localWidgetWorker, Continuation continuation) {
        super(continuation);
        this.worker = localWidgetWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before fetch is re-entered so that fetch can read the resumed
        // value.
        this.data = result;
        // high bit tells the worker it is being resumed through this continuation
        this.state |= Integer.MIN_VALUE;
        // With state 1, the OR above yields -2147483647 before fetch is called.
        return this.worker.fetch(this);
    }
}
