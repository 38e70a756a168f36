/*
 * Suspend lambda that DataValidityFlow gives to withMutexLock; running it starts the
 * DataValidityFlow's ObserveFlowAction through FlowHelper.runAction.
 */
package app.vehicle.backup;

import kotlin.Unit;

import app.action3.FlowHelper;

import kotlin.coroutines.Continuation;

public final class ObserveDataValidFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DataValidityFlow owner;

    public ObserveDataValidFunction(DataValidityFlow dataValidityFlow, Continuation continuation) {
        super(1, continuation);
        this.owner = dataValidityFlow;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Builds a fresh instance for each call, bound to the same owner, so separate runs never
        // share lambda state.
        return new ObserveDataValidFunction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ObserveDataValidFunction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the action runs. The body has no
        // suspension point, so the result of runAction is returned directly.
        kotlin.ResultKt.throwOnFailure(obj);
        return FlowHelper.runAction(this.owner.action);
    }
}
