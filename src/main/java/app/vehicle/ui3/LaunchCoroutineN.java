/*
 * Suspend lambda that, when started in a coroutine scope, calls StateUpdater.update with that
 * scope and a new ObstacleArea(14), then finishes. It has no suspension point.
 */
package app.vehicle.ui3;

import app.area.ObstacleArea;

import app.ui9.StateUpdater;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutineN extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope the lambda was started with, set by create and read back in invokeSuspend.
     */
    public Object L$0;

    /**
     * create passes 2, matching the two parameters, scope and continuation.
     */
    public LaunchCoroutineN(int i2, Continuation continuation) {
        super(i2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance holding its own scope, so concurrent starts do not
        // overwrite each other's L$0.
        LaunchCoroutineN launchCoroutineN = new LaunchCoroutineN(2, continuation);
        launchCoroutineN.L$0 = obj;
        return launchCoroutineN;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke discards what invokeSuspend returns and always gives Unit. An exception from
        // throwOnFailure or update propagates to the caller.
        LaunchCoroutineN launchCoroutineN = (LaunchCoroutineN) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchCoroutineN.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any state is updated.
        ResultKt.throwOnFailure(obj);
        StateUpdater.update((CoroutineScope) this.L$0, new ObstacleArea(14));
        return Unit.INSTANCE;
    }
}
