/*
 * Navigates to ActionKind.MapSelect and returns Unit; source must be a Navigator. EventCollector
 * runs this action.
 */
package app.places;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class MapSelectAction implements Producer {
  public final MapStateSource source;

  public MapSelectAction(final MapStateSource source) {
    this.source = source;
  }

  public final Object invoke() {
    ((Navigator)source).navigate(ActionKind.MapSelect);
    return Unit.INSTANCE;
  }
}
