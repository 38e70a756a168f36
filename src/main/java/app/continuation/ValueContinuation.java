/*
 * Saves the state of a suspended RequestProcessor.process call across suspension; when resumed it
 * stores the result and calls process again, passing this continuation back in.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValueContinuation extends ContinuationImpl {

    public Object savedFirst;

    public Object savedSecond;

    public kotlinx.coroutines.sync.Mutex collector;

    public Object result;

    public int label;

    public final RequestProcessor owner;

    public ValueContinuation(RequestProcessor channelGate, Continuation continuation) {
        super(continuation);
        this.owner = channelGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
