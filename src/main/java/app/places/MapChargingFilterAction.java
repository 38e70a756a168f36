/*
 * Navigates to ActionKind.MapChargingStationFilter and returns Unit; source must be a Navigator,
 * or the cast throws.
 */
package app.places;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class MapChargingFilterAction implements Producer {
  public final MapStateSource source;

  public MapChargingFilterAction(final MapStateSource source) {
    this.source = source;
  }

  public final Object invoke() {
    ((Navigator)source).navigate(ActionKind.MapChargingStationFilter);
    return Unit.INSTANCE;
  }
}
