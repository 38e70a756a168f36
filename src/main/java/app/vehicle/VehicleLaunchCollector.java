/*
 * A coroutine body that, given a CoroutineScope, starts two child coroutines in it: a
 * StateObserver and a LockCommandCollector, both bound to the same DeviceSecurityViewModel. create
 * copies the lambda with the scope, and invoke runs the copy straight away.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.scope.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class VehicleLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSecurityViewModel viewModel;
    public Object scope;

    public VehicleLaunchCollector(DeviceSecurityViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VehicleLaunchCollector vehicleLaunchCollector = new VehicleLaunchCollector(viewModel, continuation);
        // The scope arrives as the first argument, and invokeSuspend reads it back from this
        // field.
        vehicleLaunchCollector.scope = obj;
        return vehicleLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the collector lambdas, invoke returns what invokeSuspend returns, which is the
        // second launch's result.
        return ((VehicleLaunchCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The StateObserver is launched first. Its return value is dropped, so only the
        // LockCommandCollector's launch result reaches the caller. Both launches pass the same two
        // nulls and the same 3 to CoroutineLauncher.launch.
        CoroutineLauncher.launch(coroutineScope, null, null, new StateObserver(this.viewModel, null), 3);
        return CoroutineLauncher.launch(coroutineScope, null, null, new LockCommandCollector(this.viewModel, null), 3);
    }
}
