/*
 * Builds a mutex-guarded flow over the offline event store. The source must be a StoreClearer,
 * whose OfflineEventDao supplies both the shared flow and the mutex. withMutexLock receives both,
 * plus an OverviewLambda over the source and a ReloadLambda that resolves the DataFlowProvider
 * loader. FlowUtils.flatten then flattens the result.
 */
package app.flow10;

import kotlinx.coroutines.flow.SharedFlow;

import app.action3.Producer;
import app.charging8.StoreClearer;
import app.collect.FlowUtils;
import app.offline.OfflineEventDao;
import app.screens2.EnrollmentScreenKt;
import kotlinx.coroutines.CoroutineScope;
import kola.overview.OverviewLambda;

public final class SyncProvider implements Producer {
   public final ParkingManeuver source;
   public final DataFlowProvider loader;

   public SyncProvider(ParkingManeuver source, DataFlowProvider loader) {
      super();
      this.source = source;
      this.loader = loader;
   }

   @Override
   public final Object invoke() {
      StoreClearer clearer = (StoreClearer)this.source;
      OfflineEventDao dao = clearer.store;
      // flowWrapper must be a SharedFlow, or this cast throws. Both the flow and the mutex come
      // from the same dao.
      SharedFlow flowWrapper = (SharedFlow)dao.flowWrapper;
      return FlowUtils.flatten(
         EnrollmentScreenKt.withMutexLock(
            flowWrapper,
            dao.mutex,
            (kotlin.jvm.functions.Function0) new OverviewLambda(this.source, 14),
            new ReloadLambda(this, null)
         )
      );
   }
}
