/*
 * Per-item action that requestAccess attaches to the access flow. It reads each OperationRequest's
 * operation and handles only two of them. It reports their outcome through
 * VehicleAccessRepository.notifyResult, one paired with RluLockStatus and the other with
 * RluUnlockStatus. A null request, or any other operation, is ignored.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.emitter.AcAction;
import app.emitter.OperationRequest;
import kotlin.jvm.functions.Function2;
import app.vehicle.status.RluLockStatus;
import app.vehicle.status.RluUnlockStatus;
import kotlin.coroutines.Continuation;

public final class AccessResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted OperationRequest, stored by create so invokeSuspend can read it. It may be null.
     */
    public Object result;
    public final VehicleAccessRepository this$0;

    public AccessResultEffect(VehicleAccessRepository vehicleAccessRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vehicleAccessRepository;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        AccessResultEffect accessResultEffect = new AccessResultEffect(this.this$0, continuation);
        accessResultEffect.result = obj;
        return accessResultEffect;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AccessResultEffect) create((OperationRequest) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        AcAction acAction;
        kotlin.ResultKt.throwOnFailure(obj);
        OperationRequest operationRequest = (OperationRequest) this.result;
        // A null request leaves acAction null, which maps to ordinal -1 below and matches neither
        // branch.
        if (operationRequest != null) {
            acAction = operationRequest.operation;
        } else {
            acAction = null;
        }
        // Only the operations at enum ordinals 29 and 30 report a result.
        int ordinal = acAction == null ? -1 : acAction.ordinal();
        if (ordinal == 29) {
            // operationRequest is non-null here, because a null request never produces ordinal 29
            // or 30.
            VehicleAccessRepository.notifyResult(this.this$0, operationRequest, RluLockStatus.INSTANCE);
        } else if (ordinal == 30) {
            VehicleAccessRepository.notifyResult(this.this$0, operationRequest, RluUnlockStatus.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
