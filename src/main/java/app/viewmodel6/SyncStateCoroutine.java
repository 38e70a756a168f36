/*
 * Suspend lambda that receives Capabilities and merges them into the StatisticsViewModel state
 * through PoiMapperKt.withTripStatistics, using the view model's string resources. create puts the
 * argument in state on a fresh instance, invoke runs it with Unit immediately, and invokeSuspend
 * completes without suspending.
 */
package app.viewmodel6;

import app.ui9.PoiMapperKt;

import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SyncStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final StatisticsViewModel viewModel;

    public SyncStateCoroutine(StatisticsViewModel statisticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = statisticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncStateCoroutine statisticsViewModel$syncState$1 = new SyncStateCoroutine(this.viewModel, continuation);
        // Stored because invokeSuspend is started with Unit and reads the Capabilities from this
        // field.
        statisticsViewModel$syncState$1.state = obj;
        return statisticsViewModel$syncState$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncStateCoroutine) create((Capabilities) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption throws before the view model is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Capabilities capabilities = (Capabilities) this.state;
        StatisticsViewModel statisticsViewModel = this.viewModel;
        // Getting and setting happen in one expression, so the merge starts from the latest state.
        statisticsViewModel.setState(PoiMapperKt.withTripStatistics((StatisticsState) statisticsViewModel.getState(), capabilities, statisticsViewModel.stringResources));
        return Unit.INSTANCE;
    }
}
