/*
 * Producer that writes a favourite request into the repository's save state.
 */
package app.map.actions;

import app.action3.Producer;
import app.favourites.AddFavouritePlace;
import app.lanrotix.LanroTixRepository;
import kotlin.Unit;

public final class SaveLocationAction implements Producer {
   public final LanroTixRepository store;

   public SaveLocationAction(LanroTixRepository store) {
      this.store = store;
   }

   /**
    * Overwrites saveState with place. SelectLocationAction passes null here to clear the request.
    */
   public final void saveLocation(AddFavouritePlace place) {
      this.store.saveState.setValue(place);
   }

   @Override
   public final Object invoke() {
      // invoke returns Unit once the save state has been written.
      Unit unit = Unit.INSTANCE;
      saveLocation((AddFavouritePlace)(Object)unit);
      return unit;
   }
}
