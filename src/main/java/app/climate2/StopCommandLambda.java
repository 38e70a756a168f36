/*
 * The quick-stop counterpart of StartCommandLambda: a two-argument suspend callback owned by a
 * StopAuxiliaryHandler that ignores its FlowCollector argument and passes the quick-stop command
 * to the owner's auxState.
 */
package app.climate2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import heating.RemoteQuickStop;
import kotlin.coroutines.Continuation;

public final class StopCommandLambda extends SuspendLambda implements Function2 {
    public final StopAuxiliaryHandler owner;

    public StopCommandLambda(StopAuxiliaryHandler handler, Continuation continuation) {
        owner = handler;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StopCommandLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a new instance bound to the same owner, runs it once and returns Unit
        // to the caller.
        StopCommandLambda lambda = (StopCommandLambda) this.create((FlowCollector) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        owner.auxState.handle(RemoteQuickStop.quickStop);
        return Unit.INSTANCE;
    }
}
