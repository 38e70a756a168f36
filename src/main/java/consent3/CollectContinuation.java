/*
 * Resumes a suspended checkConsent call on handler, storing the resume value in result and
 * re-entering checkConsent with this same object.
 */
package consent3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public final ConsentHandler handler;
    public Object result;
    public int label;

    public CollectContinuation(ConsentHandler consentHandler, Continuation continuation) {
        super(continuation);
        this.handler = consentHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.handler.checkConsent(this);
    }
}
