/*
 * Suspend lambda that forwards each Car2PhoneMode it receives to the owning ObstacleArea's event
 * dispatcher. invoke builds a fresh copy bound to the argument through create, then runs
 * invokeSuspend on that copy, which finishes without suspending and always yields Unit.
 */
package app.vehicle.events;

import app.vehicle4.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import technology.veltenor.cat.genx.Car2PhoneMode;

public final class Car2PhoneModeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObstacleArea owner;
    /**
     * Set only by create on the fresh copy; the instance that serves as the template keeps null
     * here.
     */
    public Object mode;

    public Car2PhoneModeHandler(ObstacleArea obstacleArea, Continuation continuation) {
        super(2, continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Car2PhoneModeHandler) create(
                (Car2PhoneMode) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new object per call keeps each mode separate, so overlapping invocations do not share
        // this field.
        Car2PhoneModeHandler car2PhoneModeHandler = new Car2PhoneModeHandler(this.owner, continuation);
        car2PhoneModeHandler.mode = obj;
        return car2PhoneModeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is thrown here, before anything is dispatched.
        kotlin.ResultKt.throwOnFailure(obj);
        Car2PhoneMode car2PhoneMode = (Car2PhoneMode) this.mode;
        ObstacleArea obstacleArea = this.owner;
        // The DispatchLambda gets the code 24, the owner and the mode; the code sets this dispatch
        // apart from the sibling handlers, which use 22, 23, 25, 26 and 27.
        obstacleArea.events.dispatch(new DispatchLambda(24, obstacleArea, car2PhoneMode));
        return Unit.INSTANCE;
    }
}
