/*
 * SuspendHandler that returns the repository's save flow straight away; it never suspends and
 * never uses the continuation.
 */
package app.map.actions;

import app.action3.SuspendHandler;
import app.lanrotix.LanroTixRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoadRouteCallback implements SuspendHandler {
   public final LanroTixRepository store;

   public LoadRouteCallback(LanroTixRepository store) {
      this.store = store;
   }

   @Override
   public final Object handle(Object value, Continuation continuation) {
      // The cast throws ClassCastException unless value is null or Unit.
      Unit unit = (Unit)value;
      return this.store.getSaveFlow();
   }
}
