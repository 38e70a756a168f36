/*
 * Carries the suspended state of ApiRepository.load: a page index and the last value. On resume it
 * stores the value, sets the index's sign bit and calls load again with itself as the
 * continuation.
 */
package app.deeplink5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationL extends ContinuationImpl {
   public final ApiRepository owner;
   public int pageIndex;
   public java.lang.Object value;

   public SuspendContinuationL(ApiRepository repository, Continuation continuation) {
      super(continuation);
      this.owner = repository;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object obj) {
      this.value = obj;
      this.pageIndex = this.pageIndex | Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
