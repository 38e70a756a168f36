/*
 * One-argument suspend lambda owned by VehicleStatusFlowFactory. When run, it returns the status
 * flow from the factory's statusSource with silent loading notification turned on.
 * AccessRequestEffect launches its flow, but this lambda returns the flow, so its caller decides
 * where the flow is collected.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class StatusClearEffect extends SuspendLambda implements Function1<Object, Object> {
    public final VehicleStatusFlowFactory this$0;

    public StatusClearEffect(VehicleStatusFlowFactory vehicleStatusFlowFactory, Continuation continuation) {
        super(1, continuation);
        this.this$0 = vehicleStatusFlowFactory;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Continuation continuation) {
        return new StatusClearEffect(this.this$0, continuation);
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        return ((StatusClearEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        VehicleStatusRepository vehicleStatusRepository = this.this$0.statusSource;
        // Of the NotifyParams built in this package, this one alone sets the flag to true.
        return vehicleStatusRepository.observeStatus(new NotifyParams(true));
    }
}
