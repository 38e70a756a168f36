/*
 * Maps a selected Certificate2 to a flow with loading handling. It sends the account fetcher's
 * flow through FlowUtils.flatMapLatest into a TransformLambda carrying this transformer and the
 * certificate. It then adds withCompletion with a PackageLoadJob, and finally withLoading on the
 * shared EventEmitter. It differs from ResultMapper only in the trailing 2 and the completion job.
 */
package app.flow10;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.actions3.TransformLambda;
import app.charging8.ServiceBinding;
import app.charging9.Certificate2;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import flow.IndexedFlow;
import kotlinx.coroutines.flow.Flow;
import app.screens2.EnrollmentScreenKt;
import app.ui9.ParkingItemsKt;
import kotlin.coroutines.Continuation;

public final class ResultTransformer implements SuspendHandler {
   public final AccountFetcher accountFetcher;
   public final ServiceBinding binding;
   public final StreamProvider streamProvider;
   public final EventEmitter events;

   public ResultTransformer(
              AccountFetcher accountFetcher,
              ServiceBinding binding,
              StreamProvider streamProvider,
              EventEmitter events
           ) {
      super();
      this.accountFetcher = accountFetcher;
      this.binding = binding;
      this.streamProvider = streamProvider;
      this.events = events;
   }

   @Override
   public final Object handle(Object value, Continuation continuation) {
      return this.mapResult((Certificate2)value);
   }

   public final IndexedFlow mapResult(Certificate2 value) {
      return ParkingItemsKt.withLoading(
         EnrollmentScreenKt.withCompletion(
            (Flow) FlowUtils.flatMapLatest(FlowHelper.toFlow(this.accountFetcher), new TransformLambda(null, this, value, 2)),
            new PackageLoadJob(this, null)
         ),
         this.events,
         null
      );
   }
}
