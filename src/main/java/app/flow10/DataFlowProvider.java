/*
 * Resolves the session factory to a Flow and passes it through EnrollmentScreenKt.debounceFlow.
 * FlowUtils.flatMapLatest then feeds the result into a DispatchSuspendLambda given this provider,
 * which is its route to binding and source. SyncProvider keeps an instance as its loader, and
 * ReloadLambda resolves it inside SyncProvider's mutex-guarded flow.
 */
package app.flow10;

import app.account2.SessionFactoryAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.charging8.ServiceBinding;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.screens2.EnrollmentScreenKt;

public final class DataFlowProvider implements Producer {
   public final ServiceBinding binding;
   public final ParkingManeuver source;
   public final SessionFactoryAction factory;

   public DataFlowProvider(
              ServiceBinding binding,
              ParkingManeuver source,
              SessionFactoryAction factory
           ) {
      super();
      this.binding = binding;
      this.source = source;
      this.factory = factory;
   }

   @Override
   public final Object invoke() {
      return FlowUtils.flatMapLatest(
         EnrollmentScreenKt.debounceFlow((Flow)FlowHelper.resolve(this.factory)),
         new DispatchSuspendLambda(null, this, 3)
      );
   }
}
