package app.parking2;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.result.Outcome;
import kotlin.Unit;

/**
 * Single-argument suspend lambda that rethrows a failed result and otherwise returns the runner's
 * action as a flow.
 */
public final class ObserveContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final FlowCollectorRunner runner;
    public ObserveContinuation(FlowCollectorRunner runner, Continuation prev) {
        super(1, prev);
        this.runner = runner;
    }
    @Override public final Continuation create(Continuation prev) {
        return new ObserveContinuation(runner, prev);
    }
    @Override public final Object invoke(Object prev) {
        // Each call builds a fresh instance, so no state is shared between runs.
        return ((ObserveContinuation) create((Continuation) prev)).invokeSuspend(Unit.INSTANCE);
    }
    @Override public final Object invokeSuspend(Object result) {
        // The suspended marker is read but never returned, so this body finishes without
        // suspending.
        CoroutineSingletons tag = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        return FlowHelper.asFlow(runner.action);
    }
}
