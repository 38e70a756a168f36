/*
 * Producer that wraps a place in a new Favourite state, hands it to the StateEmitAction callback
 * and returns Unit.
 */
package app.map.actions;

import app.action3.Producer;
import app.places.StateEmitAction;
import app.places2.Favourite;
import app.places2.FavouritePlace;
import kotlin.Unit;

public final class EmitLocationAction implements Producer {
   public final StateEmitAction callback;

   public EmitLocationAction(StateEmitAction callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      FavouritePlace place = (FavouritePlace)(Object)unit;
      Favourite favourite = new Favourite(place);
      // A fresh Favourite is emitted on every invoke, so repeated calls push repeated states.
      this.callback.emitState(favourite);
      return unit;
   }
}
