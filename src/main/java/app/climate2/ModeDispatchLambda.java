/*
 * A suspend callback that routes each OperationRequest from ModeCommandProvider's state chain to
 * handleOperation with the matching quick command. create binds the same owner and stores the
 * request in command. invokeSuspend looks the operation up in ModeSwitchMap, sends case 1 as
 * quick-start and case 2 as quick-stop, and ignores every other case.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.emitter.AcAction;
import app.emitter.OperationRequest;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import heating.RemoteQuickStart;
import heating.RemoteQuickStop;
import kotlin.coroutines.Continuation;

public final class ModeDispatchLambda extends SuspendLambda implements Function2 {
    public Object command;
    public final ModeCommandProvider owner;

    public ModeDispatchLambda(ModeCommandProvider provider, Continuation continuation) {
        super(2, continuation);
        this.owner = provider;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ModeDispatchLambda lambda = new ModeDispatchLambda(this.owner, continuation);
        lambda.command = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ModeDispatchLambda lambda = (ModeDispatchLambda) this.create((OperationRequest) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        OperationRequest request = (OperationRequest) this.command;
        // A null request, or a request without an operation, maps to -1, so nothing is dispatched
        // and ordinal() is never called on null.
        AcAction operation = request == null ? null : request.operation;
        // Example: an operation whose ordinal is 14 reads mapping[14] = 1 and is sent as
        // quick-start, while an ordinal with no entry reads 0 and falls through both branches.
        int mode = operation == null ? -1 : ModeSwitchMap.$SwitchMap$app$emitter$AcAction[operation.ordinal()];
        ModeCommandProvider provider = this.owner;
        if (mode != 1) {
            if (mode == 2) {
                ModeCommandProvider.handleOperation(provider, request, RemoteQuickStop.quickStop);
            }
        } else {
            ModeCommandProvider.handleOperation(provider, request, RemoteQuickStart.quickStart);
        }

        return Unit.INSTANCE;
    }
}
