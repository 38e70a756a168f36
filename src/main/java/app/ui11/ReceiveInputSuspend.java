/*
 * Coroutine body that launches two child coroutines, OperationRequestStatus and RewardInfo, in the
 * scope it is started with. Both children get the captured payment option and subscription model.
 * create binds a fresh copy to the scope, and invoke runs it immediately.
 */
package app.ui11;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.climate4.PaymentOptionType;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReceiveInputSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver object set by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object data;
    public final PaymentOptionType state;
    public final SubscriptionUiModel keyMapper;

    public ReceiveInputSuspend(PaymentOptionType paymentOptionType, SubscriptionUiModel subscriptionUiModel, Continuation continuation) {
        super(2, continuation);
        this.state = paymentOptionType;
        this.keyMapper = subscriptionUiModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReceiveInputSuspend receiver = new ReceiveInputSuspend(this.state, this.keyMapper, continuation);
        receiver.data = obj;
        return receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the value of invokeSuspend, which is the Job of the second launched child.
        return ((ReceiveInputSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.data;
        // With UNDISPATCHED start, OperationRequestStatus runs on the current thread until it
        // first suspends, and only then is RewardInfo launched.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new OperationRequestStatus(this.state, this.keyMapper, null));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new RewardInfo(this.state, this.keyMapper, null));
    }
}
