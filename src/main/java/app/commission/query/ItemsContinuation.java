/*
 * Keeps the suspended state of ComposeHostUtils.performSuspendingRequest: a CheckpointRepository
 * callback, a list of items, the resume value and the step label.
 */
package app.commission.query;

import java.util.List;

import app.ui9.ComposeHostUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ItemsContinuation extends ContinuationImpl {
    public CheckpointRepository callback;
    public List items;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so the static request method continues from the saved step
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ComposeHostUtils.performSuspendingRequest(null, null, null, this);
    }

    public ItemsContinuation(Continuation continuation) {
        super(continuation);
    }
}
