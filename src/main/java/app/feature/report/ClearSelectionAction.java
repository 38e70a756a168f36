/*
 * Two-argument suspend lambda whose body runs straight through without suspending. Each invoke
 * makes a fresh copy and runs it, and the body acts on TripListViewModel's presenters.
 */
package app.feature.report;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.flow3.Result;
import app.action3.FlowHelper;
import app.result.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Once the overview is available, starts observing trips and clears the detail presenter.
 */
public final class ClearSelectionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TripListViewModel viewModel;

    public ClearSelectionAction(TripListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object action, Continuation continuation) {
        return new ClearSelectionAction(viewModel, continuation);
    }

    @Override
    public Object invoke(Object action, Object continuation) {
        // The first argument must be a CoroutineScope or the cast throws. The copy's own return
        // value is dropped, and invoke always returns Unit.
        ClearSelectionAction created = (ClearSelectionAction) create((CoroutineScope) action, (Continuation) continuation);
        created.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Outcome.throwOnFailure checks the resumed value first, so an exception from it stops the
        // body before the view model is read.
        Outcome.throwOnFailure(result);
        TripListViewModel vm = viewModel;
        // If FlowHelper.resolve yields null, neither step runs and the lambda finishes with
        // nothing changed.
        if (((Result) FlowHelper.resolve(vm.overviewPresenter)) != null) {
            vm.observeTrips();
            vm.detailPresenter.present(null);
        }
        return Unit.INSTANCE;
    }
}
