/*
 * Resumes ShareLinkBuilder.buildShareLink after a suspension: invokeSuspend stores the delivered
 * value, sets the sign bit of bits and calls buildShareLink on builder with this object.
 */
package app.payment.summary;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SummaryContinuation extends ContinuationImpl {
    public final ShareLinkBuilder builder;
    public int bits;
    /**
     * Mutable and unset by the constructor, unlike builder, which every resumption calls.
     */
    public ShareLinkBuilder owner;
    public Object result;
    public String summaryId;
    public String summaryName;

    public SummaryContinuation(ShareLinkBuilder shareLinkBuilder, Continuation continuation) {
        super(continuation);
        this.builder = shareLinkBuilder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.builder.buildShareLink(null, this);
    }
}
