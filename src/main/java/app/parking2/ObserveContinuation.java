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
 * action's flow collected up to its first settled result (the session store's refresh).
 */
public final class ObserveContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final FlowCollectorRunner runner;
    /** 1 once the load was started (this body is resumed with its result). */
    public int label;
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
        // The suspended marker is what the load's collection returns while it waits for the load.
        CoroutineSingletons tag = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        // Resumed once the load settled: the refresh is done
        if (label++ > 0) return Unit.INSTANCE;
        // The load collected up to its first settled result (its step keeps it in the session's store)
        return app.collect.FlowUtils.firstSettled(FlowHelper.asFlow(runner.action), this);
    }
}
