/*
 * Suspend lambda bound to a VehicleViewModel. In the scope it is started in, it starts
 * RunInitialStep and then AwaitIdleState through CoroutineLauncher.launch.
 */
package app.vehicle.ui3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

public final class LaunchCoroutineO extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * The view model given to both launched blocks. create copies it into each new instance.
     */
    public final VehicleViewModel $tmp0;

    public LaunchCoroutineO(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a new instance for each start, so the scope in L$0 belongs to that one
        // run.
        LaunchCoroutineO launchCoroutineO = new LaunchCoroutineO(this.$tmp0, continuation);
        launchCoroutineO.L$0 = obj;
        return launchCoroutineO;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike LaunchCoroutineN, invoke returns invokeSuspend's value, which here is the result
        // of the second launch.
        return ((LaunchCoroutineO) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The first launch's return value is dropped, and only the second one reaches the caller.
        CoroutineLauncher.launch(coroutineScope, null, null, new RunInitialStep(this.$tmp0, null), 3);
        return CoroutineLauncher.launch(coroutineScope, null, null, new AwaitIdleState(this.$tmp0, null), 3);
    }
}
