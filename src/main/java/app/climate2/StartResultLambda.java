/*
 * A two-argument suspend callback owned by a StartAuxiliaryHandler that reports a failed
 * quick-start. invoke creates a copy carrying the ErrorResult in command and runs it.
 * invokeSuspend wraps that error with the quick-start command through CommandResults.failure and
 * hands it to the owner's resultSink, just as CommandResultLambda does for quick-stop.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.flow3.ErrorResult;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.ui9.CommandResults;
import heating.RemoteQuickStart;
import kotlin.coroutines.Continuation;

public final class StartResultLambda extends SuspendLambda implements Function2 {
    /**
     * create fills this with the incoming ErrorResult, while an instance built by the constructor
     * alone keeps it null.
     */
    public Object command;
    public final StartAuxiliaryHandler owner;

    public StartResultLambda(StartAuxiliaryHandler handler, Continuation continuation) {
        this.owner = handler;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartResultLambda lambda = new StartResultLambda(this.owner, continuation);
        lambda.command = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StartResultLambda lambda = (StartResultLambda) this.create((ErrorResult) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        ErrorResult error = (ErrorResult) this.command;
        this.owner.resultSink.accept(CommandResults.failure(RemoteQuickStart.quickStart, error));
        return Unit.INSTANCE;
    }
}
