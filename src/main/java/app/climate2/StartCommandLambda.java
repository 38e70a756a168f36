/*
 * A two-argument suspend callback owned by a StartAuxiliaryHandler that ignores its FlowCollector
 * argument and hands the quick-start command to the owner's auxState. create returns a fresh
 * instance tied to the same owner. invoke runs that instance and returns Unit whatever
 * invokeSuspend produced.
 */
package app.climate2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import heating.RemoteQuickStart;
import kotlin.coroutines.Continuation;

public final class StartCommandLambda extends SuspendLambda implements Function2 {
    public final StartAuxiliaryHandler owner;

    public StartCommandLambda(StartAuxiliaryHandler handler, Continuation continuation) {
        this.owner = handler;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartCommandLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StartCommandLambda lambda = (StartCommandLambda) this.create((FlowCollector) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        // create keeps no state from its argument, so each run makes only this one call with the
        // fixed quick-start command.
        this.owner.auxState.handle(RemoteQuickStart.quickStart);
        return Unit.INSTANCE;
    }
}
