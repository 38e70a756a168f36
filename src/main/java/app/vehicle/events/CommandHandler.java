/*
 * Suspend lambda that forwards each FormattedDistance it receives to the owning ObstacleArea's
 * events dispatcher. Each invoke makes a new instance through create that holds the argument, runs
 * it at once, and returns Unit without ever suspending.
 */
package app.vehicle.events;

import app.vehicle4.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import runtime.FormattedDistance;
import kotlin.Unit;

public final class CommandHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObstacleArea owner;
    /**
     * Holds the FormattedDistance for one invocation; it is null on the instance that only serves
     * to create copies.
     */
    public Object command;

    public CommandHandler(ObstacleArea obstacleArea, Continuation continuation) {
        super(2, continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommandHandler) create((FormattedDistance) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call means two commands in flight never overwrite each other's
        // field.
        CommandHandler commandHandler = new CommandHandler(this.owner, continuation);
        commandHandler.command = obj;
        return commandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if a failed result arrives, so nothing is dispatched in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        FormattedDistance command = (FormattedDistance) this.command;
        ObstacleArea obstacleArea = this.owner;
        // The code passed here is 25, followed by owner and command; the dispatch is the handler's
        // only effect.
        obstacleArea.events.dispatch(new DispatchLambda(25, obstacleArea, command));
        return Unit.INSTANCE;
    }
}
