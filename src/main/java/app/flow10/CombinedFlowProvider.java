/*
 * Resolves the HolderAction to a Flow, wraps it in a SwitchedFlow, and feeds it through
 * FlowUtils.flatMapLatest into a TransformLambda given the repository and this provider.
 * NotifyLambda uses this provider's config to call requestLoad with isNotifySilentLoading set to
 * true. FlowProvider resolves this provider into the flow it wraps.
 */
package app.flow10;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.TransformLambda;
import app.charging8.ChargingRepository;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;

public final class CombinedFlowProvider implements Producer {
   public final ChargingRepository store;
   public final HolderAction flow;
   public final LoadRequester config;

   public CombinedFlowProvider(
      ChargingRepository store,
      HolderAction flow,
      LoadRequester config
   ) {
      super();
      this.store = store;
      this.flow = flow;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      return FlowUtils.flatMapLatest(
         new SwitchedFlow(
            (Flow)FlowHelper.resolve(this.flow),
            13
         ),
         new TransformLambda(null, this.store, this, 4)
      );
   }
}
