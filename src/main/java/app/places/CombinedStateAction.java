/*
 * Builds a flow from the PlaceSelector's selected id. The id is switched through a SwitchedFlow
 * and combined with a ParkingStateFlow that holds this action. Each value is then chained into a
 * StateSubscriber, which writes it into the selector and clears the request id on success.
 */
package app.places;

import app.action3.Producer;
import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;
import app.poi2.PlaceDetailService;
import app.poi2.PlaceSelector;
import app.parking.ParkingStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.flow.transform.VehicleFlowProvider;
import kotlinx.coroutines.flow.Flow;

public final class CombinedStateAction implements Producer {
  public final MapSource source;
  public final PlaceDetailService repository;
  public final NearbyPlacesProvider mapper;
  public final ClearChargerAction sink;
  public final VehicleFlowProvider scope;

  public CombinedStateAction(final MapSource source, final PlaceDetailService repository, final NearbyPlacesProvider mapper, final ClearChargerAction sink, final VehicleFlowProvider scope) {
    this.source = source;
    this.repository = repository;
    this.mapper = mapper;
    this.sink = sink;
    this.scope = scope;
  }

  public final Object invoke() {
    PlaceSelector selector = ((PlaceSelector)source);
    StateFlow searchIds = selector.getSelectedId();
    SwitchedFlow switched = new SwitchedFlow(searchIds, 13);
    Flow mapped = FlowUtils.combine(switched, new ParkingStateFlow(null, this, 10));
    // StateSubscriber calls updatePlace on the selector for each UiEvent. On a SuccessResult it
    // also runs sink, a ClearChargerAction, which sets the request id to null.
    StateSubscriber subscriber = new StateSubscriber(this, null);
    return new ChainedFlow(mapped, subscriber, 4);
  }
}
