/*
 * Carries the suspended state of ApiCoordinator.observe: a coordinator, a page index and the last
 * value. On resume it stores the value, marks the index and calls observe again with itself.
 */
package app.deeplink5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationC extends ContinuationImpl {
   public ApiCoordinator coordinator;
   public final ApiCoordinator owner;
   public int pageIndex;
   public java.lang.Object value;

   public SuspendContinuationC(ApiCoordinator coordinatorOwner, Continuation continuation) {
      super(continuation);
      this.owner = coordinatorOwner;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object obj) {
      this.value = obj;
      // Sets only the sign bit and keeps the lower bits.
      this.pageIndex = this.pageIndex | Integer.MIN_VALUE;
      return this.owner.observe(this);
   }
}
