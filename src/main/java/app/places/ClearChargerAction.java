/*
 * Sets the selector's request id to null and returns Unit; source must be a PlaceSelector.
 * StateSubscriber runs this after a SuccessResult.
 */
package app.places;

import app.action3.Producer;
import kotlin.Unit;
import app.poi2.PlaceSelector;

public final class ClearChargerAction implements Producer {
  public final MapSource source;

  public ClearChargerAction(final MapSource source) {
    this.source = source;
  }

  public final Object invoke() {
    PlaceSelector selector = ((PlaceSelector)source);
    selector.setRequestId(null);
    return Unit.INSTANCE;
  }
}
