/*
 * Either builds a ButtonClickEvent from a string resource or starts a weather load for the
 * ThermostatViewModel. index 0 gives the event; any other index starts weatherSource.load with
 * ParamsData(true) in viewModelScope and returns Unit.
 */
package app.climate4;

import analytics2.ButtonClickEvent;
import app.actions3.ParamsData;
import app.polling.AndroidResources;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ParkingStringSupplier implements Function0 {
    public final int index;
    public final ThermostatViewModel viewModel;

    public ParkingStringSupplier(ThermostatViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        switch (index) {
            case 0:
                // stringResource must be an AndroidResources, or the cast throws
                // ClassCastException.
                String str = ((AndroidResources) (viewModel.stringResource)).getResourceEntryName2(2131886143);
                return new ButtonClickEvent(str);
            default:
                Flow flow = viewModel.weatherSource.load(new ParamsData(true));
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // launchIn returns at once and the load runs in viewModelScope, so the caller gets
                // Unit and never sees the result of the flow.
                FlowKt.launchIn(flow, scope);
                return Unit.INSTANCE;
        }
    }
}
