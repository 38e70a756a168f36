/*
 * Builds the account-driven UI event stream. The account fetcher's flow goes through
 * FlowUtils.flatMapLatest into a DispatchSuspendLambda that is given the binding, not this
 * provider as the other DispatchSuspendLambda users here give themselves. The result is chained
 * with StateUpdateLambda in a ChainedFlow, so events reach the view model through store.
 */
package app.flow10;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.charging8.ServiceBinding;
import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.Flow;

public final class StreamProvider implements Producer {
   public final AccountFetcher accountFetcher;
   public final StateHolder store;
   public final ServiceBinding binding;

   public StreamProvider(
              AccountFetcher accountFetcher,
              StateHolder store,
              ServiceBinding binding
           ) {
      super();
      this.accountFetcher = accountFetcher;
      this.store = store;
      this.binding = binding;
   }

   @Override
   public final Object invoke() {
      Flow flow = FlowUtils.flatMapLatest(
         FlowHelper.toFlow(this.accountFetcher),
         new DispatchSuspendLambda(null, this.binding, 2)
      );
      StateUpdateLambda lambda = new StateUpdateLambda(this, null);
      return new ChainedFlow(flow, lambda, 4);
   }
}
