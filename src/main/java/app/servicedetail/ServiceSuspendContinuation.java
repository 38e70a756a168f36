/*
 * Keeps a suspended execute call's state and, on resume, passes itself back to the handler's
 * execute so it can carry on.
 */
package app.servicedetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ServiceSuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ServiceSuspendHandler handler;

   public ServiceSuspendContinuation(ServiceSuspendHandler handler, Continuation continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks the call as a resume of this frame rather than a fresh
      // execute.
      this.label |= Integer.MIN_VALUE;
      return this.handler.execute(this);
   }
}
