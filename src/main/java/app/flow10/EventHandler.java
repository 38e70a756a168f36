package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingViewModel;
import app.charging9.Certificate2;
import kotlin.Unit;

/**
 * Clears the view model's selected entry (no certificate selected) and returns Unit.
 */
public final class EventHandler implements Producer {
   public final StateHolder store;

   public EventHandler(StateHolder store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      // The store must be a ChargingViewModel for the cast to succeed.
      Unit unit = Unit.INSTANCE;
      ((ChargingViewModel)this.store).getSelectedEntryState().setValue((Certificate2)null);
      return unit;
   }
}
