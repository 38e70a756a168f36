/*
 * Resume point for DispatchingCollector2.process: when resumed, it stores the result, sets the top
 * bit of label and calls process again with itself. session and state are slots that process can
 * fill.
 */
package app.dispatch5;

import app.poi.DispatchingCollector2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadSessionContinuation extends ContinuationImpl {

    public DispatchingCollector2 session;
    public DashboardViewModel state;
    public Object result;
    public int label;

    public final DispatchingCollector2 owner;

    public LoadSessionContinuation(DispatchingCollector2 dispatchingCollector2, Continuation continuation) {
        super(continuation);
        this.owner = dispatchingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with the sign bit keeps label's lower bits: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
