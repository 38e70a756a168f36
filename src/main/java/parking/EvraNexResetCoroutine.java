/*
 * Suspend lambda, run with a FlowCollector, that replaces the EvraNexViewModel's SessionState with
 * SessionStateKt.refreshing applied to the current state and finishes at once. Each invoke builds
 * a fresh instance through create and runs it with Unit, so no state carries over between runs.
 */
package parking;

import kotlinx.coroutines.flow.FlowCollector;
import results.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class EvraNexResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvraNexViewModel viewModel;

    public EvraNexResetCoroutine(EvraNexViewModel evraNexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = evraNexViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EvraNexResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The collector is cast to check its type but is not kept, because create ignores its
        // first argument.
        return ((EvraNexResetCoroutine) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        int i = EvraNexViewModel.INITIAL_INDEX;
        // The current state is read and the refreshed copy written back in one expression, so the
        // update builds on whatever state holds at this moment.
        this.viewModel.setState(SessionStateKt.refreshing((SessionState) this.viewModel.getState()));
        // Returning Unit directly, never the suspended marker, means the lambda completes on its
        // first run.
        return unit;
    }
}
