/*
 * Continuation state object for a suspending fetchPayment call: each resumption stores the
 * delivered value and re-enters fetchPayment with this object, passing suspension through and
 * boxing any direct result.
 */
package app.payment2;

import app.kotlin.ResultBox;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {

    public final PaymentFetcher fetcher;

    public Object result;

    public int label;

    public SuspendStateMachine(
            PaymentFetcher paymentFetcher,
            Continuation continuation
    ) {
        super(continuation);
        fetcher = paymentFetcher;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object object = this.fetcher.fetchPayment(this);
        // COROUTINE_SUSPENDED must be returned as is so the caller suspends too; anything else is
        // a finished result and is wrapped by ResultBox.box.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ResultBox.box(object);
    }
}
