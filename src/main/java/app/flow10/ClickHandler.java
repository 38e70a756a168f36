/*
 * Passes a value to the store's onDataReceived and returns Unit. The store must be a
 * ChargingViewModel for the cast to succeed.
 */
package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingViewModel;
import app.flow3.UiEvent;
import kotlin.Unit;

public final class ClickHandler implements Producer {
   public final StateHolder store;

   public ClickHandler(StateHolder store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      ((ChargingViewModel)this.store).onDataReceived((UiEvent)(Object)unit);
      return unit;
   }
}
