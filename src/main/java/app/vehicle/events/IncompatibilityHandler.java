/*
 * Suspend lambda that forwards each SoftwareStackIncompatibility to the owning ObstacleArea's
 * event dispatcher. invoke binds the argument to a fresh instance through create, then runs
 * invokeSuspend on it, which dispatches once, never suspends, and returns Unit.
 */
package app.vehicle.events;

import app.vehicle4.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import technology.veltenor.cat.genx.SoftwareStackIncompatibility;

public final class IncompatibilityHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObstacleArea owner;
    /**
     * Assigned only by create on the new instance; it stays null on the instance used to make
     * copies.
     */
    public Object incompatibility;

    public IncompatibilityHandler(ObstacleArea obstacleArea, Continuation continuation) {
        super(2, continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncompatibilityHandler) create((SoftwareStackIncompatibility) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creating a new object for every call keeps separate incompatibility reports from sharing
        // this field.
        IncompatibilityHandler incompatibilityHandler = new IncompatibilityHandler(this.owner, continuation);
        incompatibilityHandler.incompatibility = obj;
        return incompatibilityHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failed result is passed in, it is thrown before the dispatch below runs.
        kotlin.ResultKt.throwOnFailure(obj);
        SoftwareStackIncompatibility incompatibility =
                (SoftwareStackIncompatibility) this.incompatibility;
        ObstacleArea obstacleArea = this.owner;
        // Dispatches code 26 with the owner and the incompatibility; the sibling handlers use
        // other codes with the same DispatchLambda type.
        obstacleArea.events.dispatch(new DispatchLambda(26, obstacleArea, incompatibility));
        return Unit.INSTANCE;
    }
}
