package app.lanrotix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume state for fetchLanroTix; result holds the value it was resumed with, and source is
 * kept across a suspension.
 */
public final class ResumeFetchContinuation extends ContinuationImpl {
    public Object result;
    public final LanroTixRepository this$0;
    public int labelIndex;
    public LanroTixRepository source;

    public ResumeFetchContinuation(LanroTixRepository lanroTixRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = lanroTixRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.labelIndex |= Integer.MIN_VALUE;
        // Re-enters fetchLanroTix with this object, so the method picks up at the step
        // recorded in labelIndex.
        return this.this$0.execute(this);
    }
}
