/*
 * Suspend lambda with one argument that requestAccess attaches to the access request flow. When
 * run, it starts observing vehicle status through the repository's statusStore. It launches that
 * flow in DefaultScope, so the flow is not tied to the caller's coroutine.
 */
package app.lock;

import app.collect.FlowUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.dispatch3.DefaultScope;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class AccessRequestEffect extends SuspendLambda implements Function1<Object, Object> {
    public final VehicleAccessRepository this$0;

    public AccessRequestEffect(VehicleAccessRepository vehicleAccessRepository, Continuation continuation) {
        super(1, continuation);
        this.this$0 = vehicleAccessRepository;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Continuation continuation) {
        return new AccessRequestEffect(this.this$0, continuation);
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        return ((AccessRequestEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        VehicleStatusRepository vehicleStatusRepository = this.this$0.statusStore;
        // Passes isNotifySilentLoading as false, where StatusClearEffect passes true. launchIn
        // returns at once, so this lambda finishes without waiting for any status value.
        FlowUtils.launchIn(vehicleStatusRepository.observeStatus(new NotifyParams(false)), DefaultScope.instance);
        return Unit.INSTANCE;
    }
}
