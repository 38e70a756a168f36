/*
 * A two-argument suspend lambda that updates a NavigationOptionsViewModel's state once per call.
 * Its body copies the current AppSettings with fixed arguments, sets the copy as the new state and
 * returns Unit without suspending. The Capabilities argument is only cast in invoke, and create
 * does not keep it.
 */
package app.valvaria;

import app.vehicle.delivery.Capabilities;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StatisticsUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final NavigationOptionsViewModel viewModel;

    public StatisticsUpdater(NavigationOptionsViewModel navigationOptionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = navigationOptionsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatisticsUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Capabilities, or the cast throws ClassCastException, even
        // though the new instance ignores it.
        StatisticsUpdater statisticsUpdater = (StatisticsUpdater) create((Capabilities) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's result is dropped and Unit is returned, so callers get Unit from every call
        // to invoke.
        statisticsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        oa.s_2.d(obj);
        List list = NavigationOptionsViewModel.ITEMS;
        NavigationOptionsViewModel navigationOptionsViewModel = this.viewModel;
        // getState is cast to AppSettings, so the view model's state must be an AppSettings. The
        // copy arguments are constants, including true in the fifth position, so the new state
        // depends only on the current one.
        navigationOptionsViewModel.setState(AppSettings.copy((AppSettings) navigationOptionsViewModel.getState(), false, false, false, false, true, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097135));
        return kotlin.Unit.INSTANCE;
    }
}
