/*
 * Carries the suspended state of ApiAuthenticator.process: a page index and the last value. On
 * resume it stores the value, sets the index's sign bit and calls process again, passing null and
 * itself.
 */
package app.deeplink5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationZ extends ContinuationImpl {
   public final ApiAuthenticator owner;
   public int pageIndex;
   public java.lang.Object value;

   public SuspendContinuationZ(ApiAuthenticator authenticator, Continuation continuation) {
      super(continuation);
      this.owner = authenticator;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object obj) {
      this.value = obj;
      this.pageIndex = this.pageIndex | Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
