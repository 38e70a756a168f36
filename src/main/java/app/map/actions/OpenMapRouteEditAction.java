/*
 * Producer that emits a PopUpEvent for MapRouteEdit, with its flag false, through the navigator
 * and returns Unit.
 */
package app.map.actions;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.PopUpEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OpenMapRouteEditAction implements Producer {
   public final SpinRepositoryImpl navigator;

   public OpenMapRouteEditAction(SpinRepositoryImpl navigator) {
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      // Throws ClassCastException unless the SpinRepositoryImpl implements Navigator.
      Navigator navigator = (Navigator)this.navigator;
      navigator.emit(new PopUpEvent(ActionKind.MapRouteEdit, false));
      return Unit.INSTANCE;
   }
}
