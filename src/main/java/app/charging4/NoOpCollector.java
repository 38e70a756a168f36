/*
 * Shared collector that takes each emitted value as a UiEvent, does nothing with it, and returns
 * Unit at once; a value of any other type fails the cast with ClassCastException.
 */
package app.charging4;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.flow3.UiEvent;
import kotlin.coroutines.Continuation;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector instance = new NoOpCollector();

   @Override
   public final Object emit(Object var1, Continuation var2) {
      UiEvent var3 = (UiEvent)var1;
      return Unit.INSTANCE;
   }
}
