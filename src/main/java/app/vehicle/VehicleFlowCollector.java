/*
 * Collects one of two flows into the DeviceSecurityViewModel state, chosen by kind. With kind 0,
 * each emitted Vin resets the state to a new ViewState. With any other kind, each Boolean is
 * copied into the current ViewState. Both branches return Unit without suspending.
 */
package app.vehicle;

import app.collect.FlowCollector;
import kotlin.Unit;
import app.state5.BaseViewModel;
import app.vehicle.delivery.Vin;

import kotlin.coroutines.Continuation;

public final class VehicleFlowCollector implements FlowCollector {
    public final int kind;
    public final DeviceSecurityViewModel viewModel;

    public VehicleFlowCollector(DeviceSecurityViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The cast throws on a value that is not a Vin, but the Vin's contents play no
                // part in the new state.
                Vin vin = (Vin) obj;
                ViewState viewState = new ViewState();
                this.viewModel.setState(viewState);
                return Unit.INSTANCE;
            default:
                // A null emission throws NullPointerException on unboxing, and the state must
                // already be a ViewState or the cast below throws.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.setState(ViewState.copy$default((ViewState) baseViewModel.getState(), null, false, null, null, null, false, false, false, booleanValue, 255));
                return Unit.INSTANCE;
        }
    }
}
