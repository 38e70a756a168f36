/*
 * Builds a flow from the PlaceSelector's selected id. The id is switched through a SwitchedFlow,
 * combined with a ParkingStateFlow that holds this action, and the result is switched again.
 */
package app.places;

import app.action3.Producer;
import kotlinx.coroutines.flow.StateFlow;
import app.poi.SwitchedFlow;
import app.poi2.PlaceSelector;
import app.parking.ParkingStateFlow;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;

public final class ChargingStateAction implements Producer {
  public final MapSource source;

  public ChargingStateAction(final MapSource source) {
    this.source = source;
  }

  public final Object invoke() {
    // source must be a PlaceSelector, or the cast throws ClassCastException.
    PlaceSelector selector = ((PlaceSelector)source);
    StateFlow searchIds = selector.getSelectedId();
    SwitchedFlow switched = new SwitchedFlow(searchIds, 13);
    Flow mapped = FlowUtils.combine(switched, new ParkingStateFlow(null, this, 11));
    return new SwitchedFlow(mapped, 23);
  }
}
