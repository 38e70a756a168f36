/*
 * Resume state for RequestProcessor.process, with fields that hold the request and the processor
 * across a suspension; resuming records the result, sets the label's sign bit and re-enters
 * process with itself.
 */
package app.deeplink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import openapp.OpenAppInput;

public final class UpdateContinuation extends ContinuationImpl {
    public int label;
    public final RequestProcessor owner;
    public OpenAppInput request;
    public Object result;
    public RequestProcessor source;

    public UpdateContinuation(RequestProcessor dynamicLinkManager,
            Continuation continuation) {
        super(continuation);
        this.owner = dynamicLinkManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
