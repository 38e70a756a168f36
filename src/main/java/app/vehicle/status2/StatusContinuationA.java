/*
 * Frame for StatusRequestHandler.processRequest while it is suspended. It keeps the value
 * delivered on resume in result and the resume point in label.
 */
package app.vehicle.status2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final StatusRequestHandler this$0;

    public StatusContinuationA(StatusRequestHandler statusRequestHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = statusRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and processRequest then reuses this frame. null replaces
        // the request argument on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processRequest(null, this);
    }
}
