/*
 * Produces a flow that sends each value of the profile fetcher's flow through
 * FlowUtils.flatMapLatest into a DispatchSuspendLambda. The lambda receives this instance, which
 * is its route to binding and profiles. CombinedLoader keeps a Collector as its sourceFactory, and
 * RefreshLambda resolves it.
 */
package app.flow10;

import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.charging8.QuadaRiaRepository;
import app.charging8.ServiceBinding;
import app.collect.FlowUtils;

public final class Collector implements Producer {
   public final UserProfileFetcher fetcher;
   public final ServiceBinding binding;
   public final QuadaRiaRepository profiles;

   public Collector(
              UserProfileFetcher fetcher,
              ServiceBinding binding,
              QuadaRiaRepository profiles
           ) {
      super();
      this.fetcher = fetcher;
      this.binding = binding;
      this.profiles = profiles;
   }

   @Override
   public final Object invoke() {
      return FlowUtils.flatMapLatest(FlowHelper.toFlow(this.fetcher), new DispatchSuspendLambda(null, this, 4));
   }
}
