/*
 * Holds the suspended state of ApiCoordinator.handleEvent: the coordinator, the event, a list
 * index and the last result. On resume it stores the result, marks the index and re-enters
 * handleEvent with itself as the continuation.
 */
package app.deeplink5;

import app.events8.AsyncEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundSuspendContinuation extends ContinuationImpl {
   public ApiCoordinator coordinator;
   public AsyncEvent event;
   public final ApiCoordinator host;
   public int listIndex;
   public java.lang.Object result;

   public BoundSuspendContinuation(ApiCoordinator eventHandler, Continuation continuation) {
      super(continuation);
      this.host = eventHandler;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object obj) {
      this.result = obj;
      // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, e.g. 3 becomes
      // -2147483645.
      this.listIndex = this.listIndex | Integer.MIN_VALUE;
      return this.host.handleEvent(null, this);
   }
}
