package app.compose3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * State kept across suspensions of repeatWithDelay: counts of requests and retries plus the three
 * callbacks.
 */
public final class PollingContinuation extends ContinuationImpl {

    public PollingConfig config;

    public Object result;

    public int label;

    public int requests;

    public int retries;

    public Function1 action;

    public Function1 condition;

    public Function1 callback;

    public PollingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Nulls are ignored on resumption; the saved fields supply the real arguments.
        return ComposeUtils.repeatWithDelay(null, null, null, this);
    }
}
