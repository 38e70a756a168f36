/*
 * Producer whose result is exactly what LanroTixRepository.getLanroTix returns, with no caching or
 * change.
 */
package app.map.actions;

import app.action3.Producer;
import app.lanrotix.LanroTixRepository;

public final class LoadLocationAction implements Producer {
   public final LanroTixRepository store;

   public LoadLocationAction(LanroTixRepository store) {
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return this.store.getLanroTix();
   }
}
