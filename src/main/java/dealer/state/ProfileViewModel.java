package dealer.state;

import app.dealer.DealerSource;
import app.dealer.MapSearchInvoker;
import app.flows.LoadVehicleDetailsAction;
import app.resources.StringResource;
import app.state5.BaseViewModel;

/**
 * Holds the dealer error state; the constructor starts collection at once, so every dependency
 * field is assigned before the launch call.
 */
public final class ProfileViewModel extends BaseViewModel<DealerErrorState> {
  public final DealerSource dealerSource;
  public final MapSearchInvoker mapSearch;
  public final LoadVehicleDetailsAction vehicleLoader;
  public final StringResource stringResource;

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
    // Launched last so the collector sees all four fields already set.
    launch(new DealerStateCollector(this, null));
  }
}
