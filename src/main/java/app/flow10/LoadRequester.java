/*
 * Builds load flows from the account fetcher. requestLoad turns the fetcher into a flow and uses
 * FlowUtils.flatMapLatest to pass its values to a TransformLambda carrying this requester and the
 * given params. Each call builds a new chain whose lambda holds that call's params.
 * CombinedFlowProvider keeps a LoadRequester as config, and NotifyLambda calls requestLoad with
 * isNotifySilentLoading set to true.
 */
package app.flow10;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.TransformLambda;
import app.charging8.ChargingRepository;
import app.charging8.ServiceBinding;
import app.collect.FlowUtils;
import app.data.store.FlowCollectorAdapter;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public final class LoadRequester implements Producer {
   public final AccountFetcher store;
   public final ServiceBinding config;
   public final ChargingRepository state;
   public final FlowCollectorAdapter logger;

   public LoadRequester(
              AccountFetcher store,
              ServiceBinding config,
              ChargingRepository state,
              FlowCollectorAdapter logger
           ) {
      super();
      this.store = store;
      this.config = config;
      this.state = state;
      this.logger = logger;
   }

   public final Flow requestLoad(LoadParams params) {
      return FlowUtils.flatMapLatest(FlowHelper.toFlow(this.store), new TransformLambda(null, this, params, 1));
   }

   @Override
   public final Object invoke() {
      return this.requestLoad((LoadParams)(Object)Unit.INSTANCE);
   }
}
