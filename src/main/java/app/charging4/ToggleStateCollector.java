/*
 * Flow collector that writes into ChargeLimitViewModel2's ChargingUiState. Case 0 takes a Boolean,
 * stores it as the last copy argument and keeps all other fields. Any other case ignores the
 * emitted value and resets the state to a new default ChargingUiState.
 */
package app.charging4;

import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ToggleStateCollector implements FlowCollector {

  public final int caseIndex;

  public final ChargeLimitViewModel2 viewModel;

  public ToggleStateCollector(ChargeLimitViewModel2 viewModel, int caseIndex) {
    this.caseIndex = caseIndex;
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object object, Continuation continuation) {
    Unit unit = Unit.INSTANCE;
    ChargeLimitViewModel2 viewModel = this.viewModel;
    switch (this.caseIndex) {
      case 0: {
        // Unboxing throws NullPointerException on null, so case 0 needs a non-null Boolean.
        boolean z_1 = ((Boolean) object).booleanValue();
        List items = ChargeLimitViewModel2.Companion.getPercentRanges();
        ChargingUiState current = (ChargingUiState) viewModel.getState();
        // Only the last argument changes; the other seven are passed back from their getters in
        // order.
        ChargingUiState chargingUiState = current.copy(current.getBattery(), current.getChargingState(), current.isCharging(), current.isLoading(), current.getViewMode(), current.getQuabeNex(), current.isNotifySilentLoading(), z_1);
        viewModel.setState(chargingUiState);
        return unit;
      }
      default: {
        // Replaces the whole state, dropping any battery, charging or view-mode values set before.
        ChargingUiState state = new ChargingUiState(null, null, false, null, null, false, false, 255);
        List items = ChargeLimitViewModel2.Companion.getPercentRanges();
        viewModel.setState(state);
        return unit;
      }
    }
  }
}
