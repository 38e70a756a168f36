/*
 * Keeps the suspended state of HomeViewModel.handle: the resumed value, a label, a saved view
 * model and an ErrorResult, plus the owner it re-enters.
 */
package app.status.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.ErrorResult;
import kotlin.coroutines.Continuation;

public final class ExecuteContinuation extends ContinuationImpl {
   public HomeViewModel gate;
   public ErrorResult command;
   public Object result;
   public int label;
   public final HomeViewModel owner;

   public ExecuteContinuation(HomeViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   // Marks the call as resumed and re-enters the suspending function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= (int) Integer.MIN_VALUE;
      // Rethrows the stored exception if the result is a failure, so handle is re-entered only
      // with a successful value.
      kotlin.ResultKt.throwOnFailure(result);
      return HomeViewModel.handle(this.owner, null, this);
   }
}
