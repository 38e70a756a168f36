/*
 * Continuation object that carries the state of a suspended ScrollController.flingStep call and
 * resumes it.
 */
package app.input.scroll;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public final ScrollController controller;
    public Object result;
    public int label;

    public FlingContinuation(ScrollController scrollController, Continuation continuation) {
        super(continuation);
        this.controller = scrollController;
    }

    @Override // app.coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters flingStep with this
        // object; the other arguments are null and 0.0f.
        this.label |= Integer.MIN_VALUE;
        return this.controller.flingStep(null, 0.0f, null, this);
    }
}
