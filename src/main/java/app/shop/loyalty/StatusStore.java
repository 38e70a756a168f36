/*
 * Holds a state flow for loyalty products that starts at Loading and is exposed read-only through
 * sharedState. The listener and callback fields can be reassigned from outside. execute puts the
 * state back to Loading and clears the AppContext handler, which it casts to ValidityTracker.
 */
package app.shop.loyalty;

import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.checkout.ItemDataSource;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import callbacks.SuspendAction;
import app.flow3.Loading;
import kotlin.coroutines.Continuation;
import loyalty.model.LoyaltyProduct;
import loyalty.model.LoyaltyProductsLegalConsent;

public final class StatusStore implements ItemDataSource, SuspendAction {

   public LoyaltyProduct listener;
   public LoyaltyProductsLegalConsent callback;
   public final AppContext handler;
   public final Mutex clock;
   /**
    * Writable source behind sharedState; code outside this class sees only the read-only view.
    */
   public final MutableStateFlow state;
   public final StateFlow sharedState;

   public StatusStore(AppContext handler) {
      super();
      this.handler = handler;
      this.clock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
      this.state = FlowUtils.create(Loading.INSTANCE);
      this.sharedState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.state);
   }

   @Override
   public final Object execute(Continuation continuation) {
      // Sets the state back to loading, then invalidates the handler.
      MutableStateFlow flow;
      Object current;
      // The compare-and-set loop retries if another thread changes the value between the read and
      // the swap, so the reset to Loading is never lost.
      do {
         flow = this.state;
         current = flow.getValue();
      } while (!flow.compareAndSet(current, Loading.INSTANCE));
      ((ValidityTracker) this.handler).clear();
      return Unit.INSTANCE;
   }
}
