/*
 * Frame that lets PinLookupSource.fetchPin resume after suspending: invokeSuspend records the
 * value in result, sets the top bit of state (0 becomes Integer.MIN_VALUE), and calls
 * fetchPin(null, this) again.
 */
package app.pins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepoContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PinLookupSource owner;

    public RepoContinuation(PinLookupSource pinLookupSource, Continuation continuation) {
        super(continuation);
        this.owner = pinLookupSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchPin(null, this);
    }
}
