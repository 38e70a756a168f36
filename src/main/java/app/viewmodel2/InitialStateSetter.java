/*
 * A two-argument suspend lambda that ActionCollector chains onto the CommissionId pipeline; its
 * body replaces the PlayerViewModel state with a copy of the current VehicleState. invoke builds a
 * fresh instance through create and runs the body synchronously with Unit, so the new state is set
 * before invoke returns.
 */
package app.viewmodel2;

import app.result.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class InitialStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel owner;

    public InitialStateSetter(PlayerViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new InitialStateSetter(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        InitialStateSetter create = (InitialStateSetter) create((FlowCollector) receiver, (Continuation) continuation);
        Unit instance = Unit.INSTANCE;
        create.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        PlayerViewModel viewModel = this.owner;
        // Same copy arguments as ShowLoadingState; the third argument is the only true one.
        VehicleState state = VehicleState.copy((VehicleState) viewModel.getState(), null, false, true, false, null, null, false, 123);
        viewModel.setState(state);
        return Unit.INSTANCE;
    }
}
