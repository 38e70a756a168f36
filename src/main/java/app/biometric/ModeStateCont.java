/*
 * Continuation frame for FilterViewModel.updateMode. It keeps the owner, key, mode and step label
 * across a suspension, and when resumed it calls updateMode again with itself.
 */
package app.biometric;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.spin2.SpinMode;
import kotlin.coroutines.Continuation;

public final class ModeStateCont extends ContinuationImpl {
   public String key;

   public final FilterViewModel owner;

   public SpinMode mode;

   public Object result;

   public FilterViewModel pendingOwner;

   public int label;

   public ModeStateCont(FilterViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int flags = this.label;
      // Only the top bit is added, so the step index held in the low bits of label survives when
      // updateMode is re-entered.
      this.label = 0x80000000 | flags;
      return FilterViewModel.updateMode(this.owner, null, this);
   }
}
