/*
 * Produces the repository's selected-place state flow, run through a DispatchedFlow with a
 * ModuleDispatcher and then wrapped in an IndexedFlow.
 */
package app.places;

import app.action3.Producer;
import app.collect.DispatchedFlow;
import app.collect.IndexedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.di6.ModuleDispatcher;
import app.poi2.PlacesRepository;

public final class ChargingFlowAction implements Producer {
  public final ChargerSource source;

  public ChargingFlowAction(final ChargerSource source) {
    this.source = source;
  }

  public final Object invoke() {
    // source must be a PlacesRepository; any other implementation fails here with
    // ClassCastException.
    MutableStateFlow selected = ((PlacesRepository)source).selectedPlaceFlow;
    DispatchedFlow dispatched = new DispatchedFlow(selected, null, new ModuleDispatcher(10));
    return new IndexedFlow(dispatched, 4);
  }
}
