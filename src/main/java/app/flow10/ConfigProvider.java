/*
 * Wraps the view model's selectedEntryFlow in a SwitchedFlow with the same 13 that
 * CombinedFlowProvider and CombinedLoader pass. The store must be a ChargingViewModel.
 */
package app.flow10;

import app.action3.Producer;
import app.charging8.ChargingViewModel;
import app.poi.SwitchedFlow;

public final class ConfigProvider implements Producer {
   public final StateHolder store;

   public ConfigProvider(StateHolder store) {
      super();
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return new SwitchedFlow(
         ((ChargingViewModel)this.store).selectedEntryFlow,
         13
      );
   }
}
