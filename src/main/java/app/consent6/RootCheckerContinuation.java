/*
 * Resumption state for ConsentCheckerImpl.checkConsent. Each resume stores the incoming result and
 * sets the sign bit of label, which the re-entered method can test. It then calls checkConsent
 * again with this same object.
 */
package app.consent6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RootCheckerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentCheckerImpl owner;

    public RootCheckerContinuation(ConsentCheckerImpl consentCheckerImpl, Continuation continuation) {
        super(continuation);
        this.owner = consentCheckerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkConsent(this);
    }
}
