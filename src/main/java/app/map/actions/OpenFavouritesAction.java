/*
 * Producer that clears any selected favourite, then opens the map favourites screen and returns
 * Unit.
 */
package app.map.actions;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OpenFavouritesAction implements Producer {
   public final SpinRepositoryImpl navigator;
   public final SelectLocationAction clearAction;

   public OpenFavouritesAction(SpinRepositoryImpl navigator, SelectLocationAction clearAction) {
      this.navigator = navigator;
      this.clearAction = clearAction;
   }

   @Override
   public final Object invoke() {
      // selectLocation(null) sets both the delete state and the save state to null, so this reset
      // happens before navigation.
      this.clearAction.selectLocation(null);
      // The cast throws ClassCastException unless the SpinRepositoryImpl also implements
      // Navigator.
      Navigator navigator = (Navigator)this.navigator;
      navigator.navigateTo(ActionKind.MapFavourites);
      return Unit.INSTANCE;
   }
}
