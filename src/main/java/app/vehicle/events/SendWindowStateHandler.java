/*
 * Suspend lambda that forwards each WindowStatus to the owning ObstacleArea's event dispatcher.
 * invoke creates a new instance holding the status, runs invokeSuspend on it, and returns Unit
 * itself while discarding invokeSuspend's Unit result, so both paths give callers the same value.
 */
package app.vehicle.events;

import app.alerts.WindowStatus;
import app.vehicle4.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SendWindowStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObstacleArea owner;
    /**
     * Only the copy made by create holds a status here; the factory instance leaves it null.
     */
    public Object state;

    public SendWindowStateHandler(ObstacleArea obstacleArea, Continuation continuation) {
        super(2, continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A separate instance per call keeps successive window states from overwriting one
        // another.
        SendWindowStateHandler sendWindowStateHandler = new SendWindowStateHandler(this.owner, continuation);
        sendWindowStateHandler.state = obj;
        return sendWindowStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendWindowStateHandler sendWindowStateHandler = (SendWindowStateHandler) create((WindowStatus) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendWindowStateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if a failed result is delivered, so the status is not dispatched.
        kotlin.ResultKt.throwOnFailure(obj);
        WindowStatus windowStatus = (WindowStatus) this.state;
        ObstacleArea obstacleArea = this.owner;
        // Dispatches code 23 with the owner and then the status; this dispatch is the handler's
        // only effect.
        obstacleArea.events.dispatch(new DispatchLambda(23, obstacleArea, windowStatus));
        return Unit.INSTANCE;
    }
}
