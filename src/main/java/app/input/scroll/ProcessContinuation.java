/*
 * Continuation object that carries the state of a suspended ScrollController.processScroll call,
 * including a Function1 in currentBlock, and resumes it.
 */
package app.input.scroll;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.functions.Function1;

public final class ProcessContinuation extends ContinuationImpl {
    public final ScrollController controller;
    public Function1 currentBlock;
    public Object result;
    public int label;

    public ProcessContinuation(ScrollController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override // app.coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters processScroll with
        // this object; the other arguments are null and 0.0f.
        this.label |= Integer.MIN_VALUE;
        return this.controller.processScroll(null, 0.0f, null, this);
    }
}
