/*
 * Keeps the label and pending result of a suspended DecodingPipeline.fetch call. It resumes by
 * calling fetch again with a null first argument and itself.
 */
package image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DecodingPipeline owner;

    public FetchContinuation(DecodingPipeline owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.fetch(null, this);
    }
}
