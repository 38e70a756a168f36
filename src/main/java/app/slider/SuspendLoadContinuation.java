/*
 * Carries the resume data for a suspended SliderLoader.load call and re-enters load with itself
 * when the coroutine resumes.
 */
package app.slider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendLoadContinuation extends ContinuationImpl {

    /**
     * result keeps the value handed to invokeSuspend, and label lives on this object, so both
     * reach load through the continuation it is given.
     */
    public Object result;
    public int label;

    public final SliderLoader owner;

    public SuspendLoadContinuation(SliderLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the resumed call continues instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, this);
    }
}
