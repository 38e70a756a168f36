/*
 * Suspend lambda that takes each OperationRequest from a flow and reports its status through the
 * owning ProgressSource. An operation that maps to case 1 is reported as QUICK_START and case 2 as
 * QUICK_STOP. Anything else, including a null request or operation, is ignored. It never suspends
 * and always finishes with Unit.
 */
package app.actions3;

import app.climate6.ClimatisationQuickStartType;
import app.climate6.ClimatisationQuickStopType;
import app.emitter.AcAction;
import app.emitter.OperationRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final ProgressSource owner;

    public EmitStateSuspend(ProgressSource progressSource, Continuation continuation) {
        super(2, continuation);
        this.owner = progressSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy holding the request as item and runs it at once. Its result is
        // dropped and Unit is returned, which works because invokeSuspend never suspends.
        EmitStateSuspend emitStateSuspend = (EmitStateSuspend)this.create(((OperationRequest)obj),
                (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        emitStateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmitStateSuspend emitStateSuspend = new EmitStateSuspend(this.owner, continuation);
        emitStateSuspend.item = obj;
        return emitStateSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before the request is read.
        ResultKt.throwOnFailure(obj);
        OperationRequest operationRequest = (OperationRequest)this.item;
        AcAction future = operationRequest != null ? operationRequest.operation : null;
        // A missing request or operation gives -1, which matches neither branch below. Otherwise
        // the operation's ordinal is looked up in the switch table, and any table value other than
        // 1 or 2 also falls through.
        int i = future == null ? -1 : ChargeStatements.$SwitchMap$emitter$AcAction[future.ordinal()];
        ProgressSource progressSource = this.owner;
        if (i == 1) {
            ProgressSource.reportStatus(
                    progressSource,
                    operationRequest,
                    ClimatisationQuickStartType.QUICK_START);
        } else if (i == 2) {
            ProgressSource.reportStatus(
                    progressSource,
                    operationRequest,
                    ClimatisationQuickStopType.QUICK_STOP);
        }
        return Unit.INSTANCE;
    }
}
