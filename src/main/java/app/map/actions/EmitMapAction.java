/*
 * Producer that wraps a location in a new MapLocation state, passes it to the StateEmitAction
 * callback and returns Unit.
 */
package app.map.actions;

import app.action3.Producer;
import app.places.StateEmitAction;
import app.places2.MapLocation;
import kotlin.Unit;
import map.overlay.GeoLocation;

public final class EmitMapAction implements Producer {
   public final StateEmitAction callback;

   public EmitMapAction(StateEmitAction callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      GeoLocation location = (GeoLocation)(Object)unit;
      MapLocation mapLocation = new MapLocation(location);
      // Each invoke emits a new MapLocation object, even when the location is the same.
      this.callback.emitState(mapLocation);
      return unit;
   }
}
