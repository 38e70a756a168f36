/*
 * Error handler for UnlockVehicleUseCase. It takes an ErrorResult as its first argument.
 * ResultFactory.fromError converts it into an unlock status result, which the use case's logger
 * then logs.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.flow3.ErrorResult;
import kotlin.jvm.functions.Function2;
import app.ui9.ResultFactory;
import app.vehicle.status.RluUnlockStatus;
import kotlin.coroutines.Continuation;

public final class EnrollmentEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ErrorResult passed to invoke, kept by create because invokeSuspend receives only the
     * resume value.
     */
    public Object event;
    public final UnlockVehicleUseCase this$0;

    public EnrollmentEffect(UnlockVehicleUseCase unlockVehicleUseCase, Continuation continuation) {
        super(2, continuation);
        this.this$0 = unlockVehicleUseCase;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        EnrollmentEffect enrollmentEffect = new EnrollmentEffect(this.this$0, continuation);
        enrollmentEffect.event = obj;
        return enrollmentEffect;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EnrollmentEffect) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Unlike the lock-side handler, the error already arrives as an ErrorResult, so it is
        // passed on without being wrapped again.
        this.this$0.logger.log(ResultFactory.fromError(RluUnlockStatus.INSTANCE, (ErrorResult) this.event));
        return Unit.INSTANCE;
    }
}
