/*
 * Resumes CoroutineHandler.invoke: it sets label's sign bit, stores the value in result and calls
 * invoke again with a null argument and itself.
 */
package app.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Intercepts completion and delegates resumption back to handler.
 */
public final class FlowContinuationY extends ContinuationImpl {

    public int label;
    public final CoroutineHandler owner;
    public Object result;

    public FlowContinuationY(CoroutineHandler owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Integer.MIN_VALUE is the sign bit alone, so OR-ing it keeps the low bits: label 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        result = obj;
        return owner.invoke(null, this);
    }
}
