/*
 * Suspend lambda that, when run for a FlowCollector, replaces the StatisticsViewModel state with a
 * copy in which one flag is set to true. It never suspends and finishes with Unit. create builds a
 * fresh instance bound to the same view model, and invoke runs that instance at once.
 */
package app.viewmodel6;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClearSelectionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    
    public final StatisticsViewModel viewModel;

    public ClearSelectionCoroutine(StatisticsViewModel statisticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = statisticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is only cast to FlowCollector and never stored; the new instance starts
        // with Unit as its value.
        return ((ClearSelectionCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is changed.
        kotlin.ResultKt.throwOnFailure(result);
        StatisticsViewModel statisticsViewModel = this.viewModel;
        // The final int tells copy which of the passed arguments to apply, so it must stay in step
        // with the argument positions.
        statisticsViewModel.setState(StatisticsState.copy((StatisticsState) statisticsViewModel.getState(), null, null, null, null, 0, null, false, null, true, null, null, false, null, 7935));
        return Unit.INSTANCE;
    }
}
