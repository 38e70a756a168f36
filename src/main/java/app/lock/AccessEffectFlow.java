/*
 * Start action that LockVehicleUseCase supplies to a flow. When it runs, it records the start of a
 * lock status operation on the use case's logger and returns Unit without emitting anything.
 */
package app.lock;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.vehicle.status.RluLockStatus;
import kotlin.coroutines.Continuation;

public final class AccessEffectFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockVehicleUseCase this$0;

    public AccessEffectFlow(LockVehicleUseCase lockVehicleUseCase, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockVehicleUseCase;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccessEffectFlow(this.this$0, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance bound to the given continuation. The collector
        // argument is used only for the cast and is not kept.
        return ((AccessEffectFlow) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, so the start is recorded only on a normal run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.logger.recordStart(RluLockStatus.lockStatus);
        return Unit.INSTANCE;
    }
}
