/*
 * Holds the suspended state of DecodingPipeline.decode: the saved pipeline, source, value, pending
 * result and label. It resumes by calling decode again with itself.
 */
package image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DecodeContinuation extends ContinuationImpl {
    public DecodingPipeline savedPipeline;
    public O8.h_2 source;
    public Object value;
    public Object result;
    public int label;
    public final DecodingPipeline owner;

    public DecodeContinuation(DecodingPipeline owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label flags this continuation as resumed when decode is entered again.
        label |= 0x80000000;
        return owner.decode(this);
    }
}
