/*
 * Start action that UnlockVehicleUseCase attaches to a flow. When the flow starts, it tracks
 * RluUnlockStatus through the use case's analytics and returns Unit without emitting.
 */
package app.lock;

import app.collect.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.vehicle.status.RluUnlockStatus;
import kotlin.coroutines.Continuation;

public final class LockUnlockEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnlockVehicleUseCase this$0;

    public LockUnlockEffect(UnlockVehicleUseCase unlockVehicleUseCase, Continuation continuation) {
        super(2, continuation);
        this.this$0 = unlockVehicleUseCase;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockUnlockEffect(this.this$0, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per call and bound to the caller's continuation. The collector is
        // only cast and then dropped.
        return ((LockUnlockEffect) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.analytics.track(RluUnlockStatus.INSTANCE);
        return Unit.INSTANCE;
    }
}
