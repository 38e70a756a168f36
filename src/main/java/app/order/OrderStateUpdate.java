/*
 * Coroutine body for OrderDetailViewModel that ignores the FlowCollector it receives. It replaces
 * the current VehicleOrderState with a copy built through VehicleOrderState.copy, passing true in
 * the fifth argument position and the mask 1007. It returns Unit without suspending.
 */
package app.order;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import app.state5.BaseViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class OrderStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderDetailViewModel owner;

    public OrderStateUpdate(OrderDetailViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is dropped; only the owning view model is carried into the new
        // instance.
        return new OrderStateUpdate(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh instance and discards its result, always returning Unit to the
        // caller.
        OrderStateUpdate event = (OrderStateUpdate) create((FlowCollector) obj, (Continuation) obj2);
        Unit event2 = Unit.INSTANCE;
        event.invokeSuspend(event2);
        return event2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BaseViewModel viewModel = owner;
        // Reads and writes state on the same view model, so the copy starts from whatever state is
        // current at this moment.
        viewModel.setState(VehicleOrderState.copy((VehicleOrderState) viewModel.getState(), null, null, null, false, true, false, false, null, null, null, 1007));
        return Unit.INSTANCE;
    }
}
