/*
 * Suspend lambda that takes a Route and writes it into the tags flow of the owner held by a
 * CombinedFlowProvider. invoke creates a fresh instance bound to the route and continuation, runs
 * its body once with Unit and returns Unit.
 */
package app.route.importer;

import app.route.ListStateHolder;
import kotlin.ResultKt;
import app.route2.Route;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * A two-argument suspend lambda that stores the received Route into the owner's tags.
 */
public final class SaveLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final CombinedFlowProvider provider;

    @Override
    public final Object invoke(Object param1, Object param2) {
        // create puts the route in the new instance's value field, so the instance that invoke is
        // called on is left unchanged.
        SaveLaunchBlock block = (SaveLaunchBlock) create((Route) param1, (Continuation) param2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows an exception carried by the resume value before any route is
        // stored.
        ResultKt.throwOnFailure(param1);
        Route route = (Route) this.value;
        ((ListStateHolder) this.provider.owner).tags.setValue(route);
        return Unit.INSTANCE;
    }

    public SaveLaunchBlock(CombinedFlowProvider combinedFlowProvider, Continuation continuation) {
        super(2, continuation);
        this.provider = combinedFlowProvider;
    }

    @Override
    public final Continuation create(Object param1, Continuation continuation) {
        SaveLaunchBlock saveLaunchBlock = new SaveLaunchBlock(this.provider, continuation);
        // The argument is stored as it is; the cast to Route happens only when invokeSuspend reads
        // it.
        saveLaunchBlock.value = param1;
        return saveLaunchBlock;
    }
}
