/*
 * Publishes a no-data error for the selected place and then selects a feature. source must be a
 * PlaceSelector.
 */
package app.places;

import app.action3.Producer;
import app.flow3.ErrorResult;
import kotlin.Unit;
import app.places2.NoDataException;
import app.places2.OptionalFeature;
import app.poi2.PlaceSelector;

public final class StateEmitAction implements Producer {
  public final MapSource source;

  public StateEmitAction(final MapSource source) {
    this.source = source;
  }

  public final void emitState(OptionalFeature feature) {
    // Each call builds a new General ErrorResult wrapping a NoDataException, with a random UUID
    // string as its id and the current time in milliseconds.
    ErrorResult error = new ErrorResult(new NoDataException(), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
    PlaceSelector selector = ((PlaceSelector)source);
    // updatePlace runs before select, so the error is already on the selector when the feature is
    // selected.
    selector.updatePlace(error);
    selector.select(feature);
  }

  public final Object invoke() {
    Object unit = Unit.INSTANCE;
    this.emitState((OptionalFeature)unit);
    return Unit.INSTANCE;
  }
}
