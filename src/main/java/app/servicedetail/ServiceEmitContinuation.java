/*
 * Keeps a suspended emit call's state and, when resumed, calls the wrapper's emit again with
 * itself as the continuation.
 */
package app.servicedetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.transform.CollectorWrapper;

import kotlin.coroutines.Continuation;

public final class ServiceEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CollectorWrapper wrapper;

   public ServiceEmitContinuation(CollectorWrapper wrapper, Continuation continuation) {
      super(continuation);
      this.wrapper = wrapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the label's sign bit marks this call as a resume of this frame rather than a new
      // emit.
      this.label |= Integer.MIN_VALUE;
      return this.wrapper.emit(null, this);
   }
}
