/*
 * Returns the profiles flow of the view model behind the store; the cast requires the store to be
 * a ChargingViewModel.
 */
package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingViewModel;

public final class DataProvider implements Producer {
   public final StateHolder store;

   public DataProvider(StateHolder store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return ((ChargingViewModel)this.store).getProfilesFlow();
   }
}
