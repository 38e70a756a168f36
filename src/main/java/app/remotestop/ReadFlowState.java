/*
 * Single-argument suspend lambda that returns the current value of the source's statusFlow, read
 * through ChargingStatusRepository and cast to Q0_2.
 */
package app.remotestop;

import app.charging.session.ChargingSessionSource;

import app.veltelio.ChargingStatusRepository;

import Eu.Q0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ReadFlowState extends SuspendLambda implements Function1<Object, Object> {
    public final ChargingSessionSource source;

    public ReadFlowState(ChargingSessionSource chargingSessionSource, Continuation continuation) {
        super(1, continuation);
        this.source = chargingSessionSource;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ReadFlowState(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike the lambdas that return Unit, invoke hands back invokeSuspend's result, which is
        // the status value.
        return ((ReadFlowState) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        oa.s_2.d(obj);
        // The source must be a ChargingStatusRepository; the value is read once, not collected.
        return (Q0_2) ((ChargingStatusRepository) this.source).statusFlow.getValue();
    }
}
