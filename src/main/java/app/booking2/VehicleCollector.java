/*
 * Flow collector for a ServiceBookingViewModel, with the int from construction choosing which flow
 * value it handles. Case 0 takes a location, case 1 hands events to handleState, and other values
 * update the service list from results. A branch returns COROUTINE_SUSPENDED when a call it makes
 * suspends and Unit otherwise, so the collecting flow waits for that call.
 */
package app.booking2;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import map.overlay.GeoLocation;
import app.ui10.ClimateScreens;
import app.flow3.ErrorResult;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;

public final class VehicleCollector implements FlowCollector {
    // Selects which flow value emit() handles
    public final int $switch_field;
    public final ServiceBookingViewModel owner;

    public VehicleCollector(ServiceBookingViewModel serviceBookingViewModel, int i) {
        this.$switch_field = i;
        this.owner = serviceBookingViewModel;
    }

    @Override // app.collect.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$switch_field) {
            case 0: {
                GeoLocation geoLocation = (GeoLocation) obj;
                ServiceBookingViewModel viewModel = this.owner;
                // Only whether a location is present is recorded: a non-null GeoLocation passes
                // true and null passes false.
                viewModel.setState(State.copy((State) viewModel.getState(), null, null, geoLocation != null, null, null, null, null, false, false, 507));
                // pendingRefresh is read after the update above. When it is set, refresh is called
                // within this same emission.
                boolean pendingRefresh = ((State) viewModel.getState()).pendingRefresh;
                Object unit = Unit.INSTANCE;
                Object outcome;
                // If refresh suspends, its marker is returned so the flow waits. If refresh
                // completes, or pendingRefresh is false, the result falls back to Unit.
                if (!pendingRefresh || (outcome = viewModel.refresh(continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = unit;
                }
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            case 1: {
                UiEvent uiEvent = (UiEvent) obj;
                Object handled = ServiceBookingViewModel.handleState(this.owner, uiEvent, continuation);
                // Any completed result of handleState is replaced by Unit; only the suspension
                // marker is passed through.
                return handled != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handled;
            }
            default: {
                UiEvent uiEvent = (UiEvent) obj;
                ServiceBookingViewModel viewModel = this.owner;
                int length = ((State) viewModel.getState()).query.length();
                Object unit = Unit.INSTANCE;
                // Services are only refreshed while no search text is entered
                if (length == 0) {
                    if (uiEvent instanceof SuccessResult) {
                        // The SuccessResult value is treated as a List for updateServices. Unit is
                        // swapped for the marker only when that call suspends.
                        Object updated = ServiceBookingViewModel.updateServices(viewModel, (List) ((SuccessResult) uiEvent).value, continuation);
                        if (updated == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            unit = updated;
                        }
                    } else if (uiEvent instanceof ErrorResult) {
                        ErrorResult errorResult = (ErrorResult) uiEvent;
                        // An ErrorResult becomes an error state via ClimateScreens.toErrorState
                        // with the view model's stringResources. Other event types leave the state
                        // unchanged, as does any event while a query is entered.
                        viewModel.setState(State.copy((State) viewModel.getState(), null, null, false, null, null, ClimateScreens.toErrorState(errorResult, viewModel.stringResources), null, false, false, 335));
                    }
                }
                return unit;
            }
        }
    }
}
