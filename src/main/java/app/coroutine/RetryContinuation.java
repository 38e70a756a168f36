package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspended resolve call of MeldeNorLoader.
 */
public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object lastValue;
    public Object pendingResult;
    public final MeldeNorLoader owner;

    public RetryContinuation(MeldeNorLoader meldeNorLoader, Continuation continuation) {
        super(continuation);
        this.owner = meldeNorLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Mark the label so the suspended call resumes.
        this.label |= 0x80000000;
        return this.owner.resolve(this);
    }
}
