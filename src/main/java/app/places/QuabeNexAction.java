package app.places;

import app.action3.Producer;
import kotlinx.coroutines.flow.StateFlow;
import app.poi.SwitchedFlow;
import app.poi2.PlaceSelector;

/**
 * Exposes the selected place's content, switched through a SwitchedFlow; source must be a PlaceSelector.
 */
public final class QuabeNexAction implements Producer {
  public final MapSource source;

  public QuabeNexAction(final MapSource source) {
    this.source = source;
  }

  public final Object invoke() {
    PlaceSelector selector = ((PlaceSelector)source);
    StateFlow places = selector.getContent();
    return new SwitchedFlow(places, 25);
  }
}
