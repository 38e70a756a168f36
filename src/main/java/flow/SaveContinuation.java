/*
 * Resumption frame for PinsRefresher.refreshPins: stores the resumed value in result, flags state
 * with Integer.MIN_VALUE, and calls refreshPins again with this frame as its continuation.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PinsRefresher owner;

    public SaveContinuation(PinsRefresher pinsRefresher, Continuation continuation) {
        super(continuation);
        this.owner = pinsRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshPins(this);
    }
}
