/*
 * Carries the suspended state of ApiHeaders.refresh: a delegate, a page index and the last result.
 * On resume it stores the result, sets the index's sign bit and calls refresh again with itself.
 */
package app.deeplink5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationD extends ContinuationImpl {
   public ApiHeaders delegate;
   public final ApiHeaders host;
   public int pageIndex;
   public java.lang.Object result;

   public SuspendContinuationD(ApiHeaders interceptor, Continuation continuation) {
      super(continuation);
      this.host = interceptor;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object obj) {
      this.result = obj;
      this.pageIndex = this.pageIndex | Integer.MIN_VALUE;
      return this.host.refresh(this);
   }
}
