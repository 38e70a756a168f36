package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingViewModel;
import app.charging9.QuadaRia;
import kotlin.Unit;

/**
 * Clears the view model's selected profile by setting it to null and returns Unit. The store must
 * be a ChargingViewModel, or the cast throws.
 */
public final class StateSetter implements Producer {
   public final StateHolder store;

   public StateSetter(StateHolder store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      ChargingViewModel viewModel = (ChargingViewModel)this.store;
      viewModel.setSelectedProfile((QuadaRia)null);
      return unit;
   }
}
