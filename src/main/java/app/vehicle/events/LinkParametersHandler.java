/*
 * Suspend lambda that forwards each LinkParameters.ResponseValues to the owning ObstacleArea's
 * event dispatcher. invoke makes a fresh instance holding the argument through create, then runs
 * invokeSuspend, which dispatches once and returns Unit without suspending.
 */
package app.vehicle.events;

import app.vehicle4.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import technology.veltenor.cat.genx.protocol.data.LinkParameters;

public final class LinkParametersHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObstacleArea owner;
    /**
     * Set by create on the per-call instance; the template instance keeps null.
     */
    public Object values;

    public LinkParametersHandler(ObstacleArea obstacleArea, Continuation continuation) {
        super(2, continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LinkParametersHandler) create((LinkParameters.ResponseValues) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a new object, so response values arriving back to back are never mixed in
        // one field.
        LinkParametersHandler linkParametersHandler = new LinkParametersHandler(this.owner, continuation);
        linkParametersHandler.values = obj;
        return linkParametersHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, and in that case no dispatch happens.
        kotlin.ResultKt.throwOnFailure(obj);
        LinkParameters.ResponseValues values = (LinkParameters.ResponseValues) this.values;
        ObstacleArea obstacleArea = this.owner;
        // Uses code 27; unlike the sibling handlers, the values come before the owner in the
        // DispatchLambda arguments.
        obstacleArea.events.dispatch(new DispatchLambda(27, values, obstacleArea));
        return Unit.INSTANCE;
    }
}
