/*
 * Holds resume state for ConnectionService.awaitConnection. On resume it stores the result, sets
 * the sign bit of label to mark the call as a resume, and calls awaitConnection again with itself.
 */
package connection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public final ConnectionService owner;
    public int label;
    public Object result;

    public SuspendContinuation(ConnectionService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitConnection(this);
    }
}
