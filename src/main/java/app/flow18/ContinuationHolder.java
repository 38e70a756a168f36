/*
 * Keeps the state of a suspended RenderEventSource.forwardEvents call and re-enters that method
 * with itself on resume. The collector field is a MutableSharedFlow slot that this class never
 * writes.
 */
package app.flow18;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationHolder extends ContinuationImpl {

    public final RenderEventSource owner;

    public MutableSharedFlow collector;
    public Object result;
    public int label;

    public ContinuationHolder(RenderEventSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.forwardEvents(null, this);
    }
}
