/*
 * Backs a dealer details screen. It shares the car's details load as a lazily started state flow
 * and launches an observer that drives the DealerDetailsState. The two getters hand out the cached
 * dealer lookup and the fresh one. ProfileRefreshCoroutine writes true into the state's third
 * position, and ProfileStateUpdater index 0 writes false there.
 */
package dealer.state;

import app.action3.ListenerInvoker;
import app.dealer.MapDetailAction;
import app.dealer.MapSearchInvoker;
import app.dealer.SearchInvoker;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.flows.LoadVehicleDetailsAction;
import app.net.request.UrlRequestInvoker;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import app.action3.FlowHelper;
import app.flow3.Loading;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import dealer.Dealer;

import kotlin.collections.EmptyList;

public final class ProfileEditViewModel extends BaseViewModel<DealerDetailsState> {
  public final SearchInvoker searchInvoker;
  public final UrlRequestInvoker urlRequestInvoker;
  public final LoadVehicleDetailsAction vehicleLoader;
  public final MapDetailAction mapDetailAction;
  public final LookupHandler lookupHandler;
  public final MapSearchInvoker mapSearch;
  public final StringUpdateHandler stringUpdateHandler;
  public final ListenerInvoker router;
  public final StringResource stringResource;
  public Dealer dealer;
  /** The car's details load (a result of the car, whose dealer the screen shows), shared in the view model's scope. */
  public final StateFlow<Object> vehicleResults;

  /**
   * The parameters are named unlike the fields they fill: preferences goes to mapSearch, analytics
   * to vehicleLoader, navigator to stringUpdateHandler, settings to mapDetailAction, dispatcher to
   * lookupHandler, validator to urlRequestInvoker, resources to searchInvoker, and session to
   * stringResource.
   */
  public ProfileEditViewModel(
      ListenerInvoker router,
      MapSearchInvoker preferences,
      LoadVehicleDetailsAction analytics,
      StringUpdateHandler navigator,
      MapDetailAction settings,
      LookupHandler dispatcher,
      UrlRequestInvoker validator,
      SearchInvoker resources,
      StringResource session) {
    super(new DealerDetailsState(null, false, false, false, "", null, EmptyList.INSTANCE, null, null, null, false));
    this.router = router;
    this.mapSearch = preferences;
    this.vehicleLoader = analytics;
    this.stringUpdateHandler = navigator;
    this.mapDetailAction = settings;
    this.lookupHandler = dispatcher;
    this.urlRequestInvoker = validator;
    this.searchInvoker = resources;
    this.stringResource = session;
    // SharingStarted.Lazily starts the upstream on the first subscriber and keeps it for the
    // scope's life; readers see Loading until the first result arrives.
    this.vehicleResults = FlowKt.stateIn(FlowHelper.observe(analytics), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), Loading.INSTANCE);
    // Launched last, so the observer finds vehicleResults and every dependency already set.
    launch(new DealerStateObserver(this, null));
  }

  /** The dealer by its id as the map search's store holds it (loaded once while it is valid). */
  public final MapSearchInvoker getDealerSource() {
    return mapSearch;
  }

  /** The dealer by its id, loaded afresh (the refresh). */
  public final SearchInvoker getDealerUpdateSource() {
    return searchInvoker;
  }
}
