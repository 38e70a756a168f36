/*
 * Suspend lambda that receives Capabilities and merges them into the StatisticsViewModel state
 * through PoiMapperKt.withTripStatistics, using the view model's string resources. create stores
 * the argument in value on a fresh instance. invoke runs that instance with Unit at once, and
 * invokeSuspend finishes without suspending.
 */
package app.viewmodel6;

import app.ui9.PoiMapperKt;

import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RefreshStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final StatisticsViewModel viewModel;

    public RefreshStateCoroutine(StatisticsViewModel statisticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = statisticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefreshStateCoroutine statisticsViewModel$refreshState$1 = new RefreshStateCoroutine(this.viewModel, continuation);
        // Kept here because invokeSuspend receives only Unit, not the Capabilities.
        statisticsViewModel$refreshState$1.value = obj;
        return statisticsViewModel$refreshState$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshStateCoroutine) create((Capabilities) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption throws before the state is read.
        kotlin.ResultKt.throwOnFailure(result);
        Capabilities capabilities = (Capabilities) this.value;
        StatisticsViewModel statisticsViewModel = this.viewModel;
        // Reads and writes the state in one expression, so the update builds on the state current
        // at that moment.
        statisticsViewModel.setState(PoiMapperKt.withTripStatistics((StatisticsState) statisticsViewModel.getState(), capabilities, statisticsViewModel.stringResources));
        return Unit.INSTANCE;
    }
}
