/*
 * Resumes ProcessingCollector.loadAndUpdate: invokeSuspend keeps the incoming value in result and
 * calls loadAndUpdate again with false and this object, returning whatever that call returns.
 */
package app.checkout2;

import app.flow15.ProcessingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public ProcessingCollector L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ProcessingCollector this$0;

    public PollContinuation(ProcessingCollector processingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = processingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object loadAndUpdate;
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of the saved step.
        this.label |= Integer.MIN_VALUE;
        loadAndUpdate = this.this$0.loadAndUpdate(false, this);
        return loadAndUpdate;
    }
}
