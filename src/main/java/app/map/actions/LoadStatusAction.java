/*
 * Producer whose result is exactly what LanroTixRepository.getDeleteFlow returns, with nothing
 * added.
 */
package app.map.actions;

import app.action3.Producer;
import app.lanrotix.LanroTixRepository;

public final class LoadStatusAction implements Producer {
   public final LanroTixRepository store;

   public LoadStatusAction(LanroTixRepository store) {
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return this.store.getDeleteFlow();
   }
}
