/*
 * Holds the suspended state of EventCollector.reduceGasStation between suspensions: the collector
 * and event fields keep its values, and invokeSuspend records the resumed result, sets the sign
 * bit of label and calls that method again with this object.
 */
package app.climate4;

import app.dispatch5.EventCollector;
import app.flow3.UiEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcceptContinuation extends ContinuationImpl {
   public EventCollector collector;
   public UiEvent event;
   public Object result;
   public int label;
   public final EventCollector owner;

   public AcceptContinuation(EventCollector owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.reduceGasStation(null, this);
   }
}
