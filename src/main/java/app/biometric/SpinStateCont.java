/*
 * Continuation frame for FilterViewModel.processState. On resume it saves the result, flags the
 * label and calls processState on the owner with a null argument and this frame.
 */
package app.biometric;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SpinStateCont extends ContinuationImpl {
   public final FilterViewModel owner;

   public Object result;

   public FilterViewModel pendingOwner;

   public int label;

   public SpinStateCont(FilterViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int flags = this.label;
      // Only the top bit changes, so the stored step is preserved.
      this.label = 0x80000000 | flags;
      return this.owner.processState(null, this);
   }
}
