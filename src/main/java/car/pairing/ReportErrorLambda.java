package car.pairing;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tasks.ErrorCallbackTask;
import technology.veltenor.cat.genx.GenXError;
import app.result.Outcome;

/**
 * Coroutine body that wraps the stored error in GenXFailure and reports it to the state.
 */
public final class ReportErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The task that receives the failure.
     */
    public final ErrorCallbackTask state;
    /**
     * The error is kept raw and wrapped only when the body runs.
     */
    public final GenXError error;

    public ReportErrorLambda(ErrorCallbackTask errorCallbackTask, GenXError genXError, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = errorCallbackTask;
        this.error = genXError;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies both captured values into a new instance bound to the given continuation.
        return new ReportErrorLambda(this.state, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy at once with Unit as input.
        return ((ReportErrorLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown, so report is not called for it.
        Outcome.throwOnFailure(obj);
        // A new GenXFailure is built on each run, so running twice reports two separate objects.
        this.state.report(new GenXFailure(this.error));
        return Unit.INSTANCE;
    }
}
