/*
 * A two-argument suspend callback owned by a StopAuxiliaryHandler that turns an ErrorResult into a
 * failure result for the quick-stop command. invoke builds a fresh copy through create, which
 * stores the incoming error in command, and then runs that copy's invokeSuspend. invokeSuspend
 * pushes CommandResults.failure(quickStop, error) into the owner's resultSink.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.flow3.ErrorResult;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.ui9.CommandResults;
import heating.RemoteQuickStop;
import kotlin.coroutines.Continuation;

public final class CommandResultLambda extends SuspendLambda implements Function2 {
    /**
     * Only create sets this field. It holds the ErrorResult that invokeSuspend reads back, so an
     * instance built by the constructor alone passes null as the error.
     */
    public Object command;
    public final StopAuxiliaryHandler owner;

    public CommandResultLambda(StopAuxiliaryHandler handler, Continuation continuation) {
        owner = handler;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CommandResultLambda lambda = new CommandResultLambda(owner, continuation);
        lambda.command = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CommandResultLambda lambda = (CommandResultLambda) this.create((ErrorResult) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        // The error stored by create is forwarded unchanged, paired with the quick-stop command,
        // as a failure result.
        this.owner.resultSink.accept(CommandResults.failure(RemoteQuickStop.quickStop, (ErrorResult) this.command));
        return Unit.INSTANCE;
    }
}
