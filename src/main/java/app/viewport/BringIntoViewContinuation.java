/*
 * Continuation frame for MessagesDependencies.bringIntoView: on resumption it records the
 * delivered value and calls bringIntoView again, passing itself back as the continuation.
 */
package app.viewport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui.geometry.RectF2;

import kotlin.coroutines.Continuation;

public final class BringIntoViewContinuation extends ContinuationImpl {
    public Object[] args;
    public int count;
    public int flags;
    public int index;
    public Object lastValue;
    public final MessagesDependencies owner;
    public RectF2 result;

    public BringIntoViewContinuation(MessagesDependencies messagesDependencies, Continuation continuation) {
        super(continuation);
        this.owner = messagesDependencies;
    }

    @Override // app.continuation.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Mark as resumed and re-enter the suspending call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.bringIntoView(null, this);
    }
}
