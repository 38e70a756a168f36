/*
 * Two-argument suspend lambda used as a step of the trip flow in TripListViewModel.observeTrips.
 * Each run marks the report state as refreshing without suspending.
 */
package app.feature.report;

import kotlin.Unit;
import app.collect.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RefreshTripAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TripListViewModel viewModel;

    public RefreshTripAction(TripListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object data, Continuation completion) {
        return new RefreshTripAction(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object data, Object otherData) {
        // The first argument must be a FlowCollector. A fresh copy is created per call, and its
        // body's result, Unit, is returned.
        return ((RefreshTripAction) create((FlowCollector) data, (Continuation) otherData)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        TripListViewModel tripListViewModel = this.viewModel;
        ReportState current = (ReportState) tripListViewModel.getState();
        // Every field is copied unchanged except the twelfth argument, isRefreshing, which becomes
        // true. For example, isLoading false and isRefreshing false become isLoading false and
        // isRefreshing true. Nothing here sets it back to false.
        tripListViewModel.setState(current.copy(current.getModel(), current.getTrimLevel(), current.getEngine(),
                current.getExteriorColor(), current.getInteriorColor(), current.getBatteryCapacity(),
                current.getMaxPerformance(), current.getWltpRange(), current.getWltpConsumption(),
                current.getRenders(), current.isLoading(), true, current.getSelectedImageIndex(), current.getError()));
        return Unit.INSTANCE;
    }
}
