/*
 * Error handler for LockVehicleUseCase. It takes a thrown exception as its first argument and
 * wraps it in an ErrorResult. ResultFactory.fromError turns that into a lock status result, which
 * goes to the use case's resultCallback.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.flow3.ErrorResult;
import kotlin.jvm.functions.Function2;
import app.ui9.ResultFactory;
import app.vehicle.status.RluLockStatus;
import kotlin.coroutines.Continuation;

public final class AccessEventEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The first argument of invoke is stored here by create, because invokeSuspend receives only
     * the resume value.
     */
    public Object event;
    public final LockVehicleUseCase this$0;

    public AccessEventEffect(LockVehicleUseCase lockVehicleUseCase, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockVehicleUseCase;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        AccessEventEffect accessEventEffect = new AccessEventEffect(this.this$0, continuation);
        accessEventEffect.event = obj;
        return accessEventEffect;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AccessEventEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // event must be a Throwable for this cast to succeed. The lock status is paired with the
        // exception here; the other ErrorResult arguments stay null.
        this.this$0.resultCallback.onResult(ResultFactory.fromError(RluLockStatus.INSTANCE, new ErrorResult((Throwable) this.event, null, null, null, 62)));
        return Unit.INSTANCE;
    }
}
