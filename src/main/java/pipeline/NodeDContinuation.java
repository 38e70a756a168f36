/*
 * Continuation that lets ChargeStatements.processNode suspend and resume. It stores the resumed
 * value and calls processNode again with itself. Nothing here sets cachedOwner.
 */
package pipeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NodeDContinuation extends ContinuationImpl {
    public ChargeStatements cachedOwner;
    public final ChargeStatements this$0;
    public Object result;
    public int flags;

    public NodeDContinuation(ChargeStatements chargeStatements, Continuation continuation) {
        super(continuation);
        this.this$0 = chargeStatements;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.flags |= 0x80000000;
        return this.this$0.processNode(this);
    }
}
