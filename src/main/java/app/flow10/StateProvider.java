/*
 * Returns the refreshing flow of the ChargingRepository it wraps, without adding anything to it.
 */
package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingRepository;

public final class StateProvider implements Producer {
   public final ChargingRepository store;

   public StateProvider(ChargingRepository store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return this.store.getRefreshingFlow();
   }
}
