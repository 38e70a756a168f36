/*
 * Backs a dealer summary whose DealerErrorState starts from null, false and an empty string. It
 * shares the car's details load as a state flow and launches the collector that fills the state.
 */
package dealer.state;

import app.dealer.DealerSource;
import app.dealer.MapSearchInvoker;
import app.flows.LoadVehicleDetailsAction;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import app.action3.FlowHelper;
import app.flow3.Loading;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ProfileViewModel extends BaseViewModel<DealerErrorState> {
  public final DealerSource dealerSource;
  public final MapSearchInvoker mapSearch;
  public final LoadVehicleDetailsAction vehicleLoader;
  public final StringResource stringResource;
  /** The car's details load (a result of the car, whose dealer the summary names), shared in the view model's scope. */
  public final StateFlow<Object> results;

  public ProfileViewModel(
      DealerSource dealerSource,
      MapSearchInvoker mapSearch,
      LoadVehicleDetailsAction vehicleLoader,
      StringResource stringResource) {
    super(new DealerErrorState(null, false, ""));
    this.dealerSource = dealerSource;
    this.mapSearch = mapSearch;
    this.vehicleLoader = vehicleLoader;
    this.stringResource = stringResource;
    // Started lazily on the first subscriber and kept for the scope's life, it reads Loading until
    // the first result arrives. It is built from the same vehicleLoader the field holds.
    this.results = FlowKt.stateIn(FlowHelper.observe(vehicleLoader), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), Loading.INSTANCE);
    // Launched after results is assigned, so the collector can subscribe to it.
    launch(new DealerStateCollector(this, null));
  }
}
