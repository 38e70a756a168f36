/*
 * Returns the events field of the ParkingScenario store; the store must also be a StateFlowHolder,
 * or the cast throws ClassCastException.
 */
package app.flow10;

import app.action3.Producer;
import app.charging8.StateFlowHolder;

public final class BoundsProvider implements Producer {
   public final ParkingScenario store;

   public BoundsProvider(ParkingScenario store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return ((StateFlowHolder)this.store).events;
   }
}
