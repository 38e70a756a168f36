/*
 * Resume frame for PinsLoader.load: it saves the value it is resumed with, ORs Integer.MIN_VALUE
 * into state and calls load again with itself as the continuation.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PinsLoader owner;

    public FetchContinuation(PinsLoader pinsLoader, Continuation continuation) {
        super(continuation);
        this.owner = pinsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
