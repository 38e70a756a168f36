/*
 * Returns the selected profile of the view model behind the store; the store must be a
 * ChargingViewModel.
 */
package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingViewModel;

public final class StateGetter implements Producer {
   public final StateHolder store;

   public StateGetter(StateHolder store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return ((ChargingViewModel)this.store).getSelectedProfile();
   }
}
