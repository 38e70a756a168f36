package app.places;

import app.action3.Producer;
import app.poi2.PlaceSelector;

/**
 * Returns the selected searched place as it is; source must be a PlaceSelector.
 */
public final class ChargingBoundAction implements Producer {
  public final MapSource source;

  public ChargingBoundAction(final MapSource source) {
    this.source = source;
  }

  public final Object invoke() {
    return ((PlaceSelector)source).getSelectedId();
  }
}
