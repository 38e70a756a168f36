/*
 * A one-argument suspend lambda that asks the owning FuelDataCombiner's provider to combine fuel
 * data for a fixed StatusType. create makes a fresh copy bound to the same owner and status with a
 * new continuation. invoke builds that copy and runs its body at once with Unit.
 */
package app.flow15;

import app.trip.stats.StatusType;

import kotlin.coroutines.Continuation;

public final class MapTransformContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final FuelDataCombiner owner;
    public final StatusType function;

    public MapTransformContinuation(FuelDataCombiner fuelDataCombiner, StatusType statusType, Continuation continuation) {
        super(1, continuation);
        this.owner = fuelDataCombiner;
        this.function = statusType;
    }

    @Override 
    public final Continuation create(Continuation continuation) {
        return new MapTransformContinuation(this.owner, this.function, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is made for each call, so repeated invocations share no label or result
        // state.
        return ((MapTransformContinuation) create((Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result holds an exception, so a failed
        // resumption never reaches combineFuelData.
        kotlin.ResultKt.throwOnFailure(obj);
        StatusType status = this.function;
        // The provider's return value goes straight back to the caller. If that value is the
        // suspension marker, the caller suspends too.
        return this.owner.provider.combineFuelData(status);
    }
}
