/*
 * Producer that turns a chosen favourite place into repository state. A Home or Work place becomes
 * the item to delete plus an add request for that filter; anything else clears both.
 */
package app.map.actions;

import app.action3.Producer;
import app.favourites.AddFavouritePlace;
import app.favourites.FavouriteFilter;
import app.places2.ChargeMode;
import app.places2.FavouritePlace;
import app.lanrotix.LanroTixRepository;
import kotlin.Unit;

public final class SelectLocationAction implements Producer {
   public final LanroTixRepository store;
   public final SaveLocationAction saveAction;

   public SelectLocationAction(LanroTixRepository store, SaveLocationAction saveAction) {
      this.store = store;
      this.saveAction = saveAction;
   }

   /**
    * Returns true only when a filter is found. A null place, a null type or an unmatched type sets
    * deleteState and saveState to null and returns false.
    */
   public final Boolean selectLocation(FavouritePlace place) {
      LanroTixRepository store = this.store;
      SaveLocationAction saveAction = this.saveAction;
      FavouriteFilter filter = null;
      boolean selected = false;
      if (place != null) {
         ChargeMode type = place.getType();
         if (type != null) {
            // The mapping uses the enum's ordinal, so ChargeMode constants 0 and 1 become Home and
            // Work. Reordering ChargeMode changes which filter is chosen.
            switch(type.ordinal()) {
            case 0:
               filter = FavouriteFilter.Home;
               break;
            case 1:
               filter = FavouriteFilter.Work;
            }

            if (filter != null) {
               // The place is stored for deletion first. Then an AddFavouritePlace for its filter,
               // flagged true, goes to the save state.
               store.deleteState.setValue(place);
               saveAction.saveLocation(new AddFavouritePlace(filter, true));
               selected = true;
            } else {
               store.deleteState.setValue(null);
               saveAction.saveLocation(null);
               selected = false;
            }
         } else {
            store.deleteState.setValue(null);
            saveAction.saveLocation(null);
            selected = false;
         }
      } else {
         // selected keeps its initial false here, so a null place also returns false.
         store.deleteState.setValue(null);
         saveAction.saveLocation(null);
      }

      return selected;
   }

   @Override
   public final Object invoke() {
      return selectLocation((FavouritePlace)(Object)Unit.INSTANCE);
   }
}
