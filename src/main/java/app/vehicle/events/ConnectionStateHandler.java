/*
 * Suspend lambda that forwards each ConnectionState to the owning ObstacleArea's event dispatcher.
 * invoke creates a new instance that holds the state, runs invokeSuspend on it, and returns Unit
 * itself instead of the value invokeSuspend returns, which is also Unit, so callers see the same
 * result either way.
 */
package app.vehicle.events;

import app.vehicle4.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import technology.veltenor.cat.genx.ConnectionState;

public final class ConnectionStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObstacleArea owner;
    /**
     * Filled only on the copy made by create; the factory instance leaves it null.
     */
    public Object state;

    public ConnectionStateHandler(ObstacleArea obstacleArea, Continuation continuation) {
        super(2, continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so states delivered in quick succession stay on
        // separate objects.
        ConnectionStateHandler connectionStateHandler = new ConnectionStateHandler(this.owner, continuation);
        connectionStateHandler.state = obj;
        return connectionStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionStateHandler connectionStateHandler = (ConnectionStateHandler) create((ConnectionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value is discarded here because it can only be Unit; invokeSuspend never
        // returns the suspended marker.
        connectionStateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result makes this line throw, so the state is not dispatched.
        kotlin.ResultKt.throwOnFailure(obj);
        ConnectionState connectionState = (ConnectionState) this.state;
        ObstacleArea obstacleArea = this.owner;
        // Dispatches with code 22, the owner and the state, in that argument order.
        obstacleArea.events.dispatch(new DispatchLambda(22, obstacleArea, connectionState));
        return Unit.INSTANCE;
    }
}
