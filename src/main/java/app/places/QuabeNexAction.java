package app.places;

import app.action3.Producer;
import app.collect.ReadOnlyStateFlow;
import app.poi.SwitchedFlow;
import app.poi2.PlaceSelector;

/**
 * Exposes placeFlow, switched through a SwitchedFlow; source must be a PlaceSelector.
 */
public final class QuabeNexAction implements Producer {
  public final MapSource source;

  public QuabeNexAction(final MapSource source) {
    this.source = source;
  }

  public final Object invoke() {
    PlaceSelector selector = ((PlaceSelector)source);
    ReadOnlyStateFlow places = selector.placeFlow;
    return new SwitchedFlow(places, 25);
  }
}
