/*
 * Resumption frame for the emit method of TransformCollector. It keeps the suspension label and
 * the result handed back when the suspended emit call resumes.
 */
package banner;

import flow.TransformCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeA extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformCollector owner;

    public EmitResumeA(TransformCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as resumed, so the re-entered emit
        // continues from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
