/*
 * Maps a selected Certificate2 to a flow with loading handling. mapResult feeds the account
 * fetcher's flow through FlowUtils.flatMapLatest into a TransformLambda carrying this mapper and
 * the certificate. It wraps that with withCompletion and a CollectHeaterContinuation, then wraps
 * the whole with withLoading on the shared EventEmitter. ResultTransformer has the same layering,
 * with trailing value 2 and a PackageLoadJob.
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

public final class ResultMapper implements SuspendHandler {
   public final AccountFetcher accountFetcher;
   public final ServiceBinding binding;
   public final StreamProvider streamProvider;
   public final EventEmitter events;

   public ResultMapper(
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
            (Flow) FlowUtils.flatMapLatest(FlowHelper.toFlow(this.accountFetcher), new TransformLambda(null, this, value, 5)),
            new CollectHeaterContinuation(this, null)
         ),
         this.events,
         null
      );
   }
}
