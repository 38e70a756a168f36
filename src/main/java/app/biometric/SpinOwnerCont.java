/*
 * Continuation frame for BiometricViewModel.sleepHours, holding the owner, a pending flag and the
 * step label. Resuming stores the result and calls sleepHours again with this frame.
 */
package app.biometric;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SpinOwnerCont extends ContinuationImpl {
   public final BiometricViewModel owner;

   public boolean pending;

   public BiometricViewModel pendingOwner;

   public Object result;

   public int label;

   public SpinOwnerCont(BiometricViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int flags = this.label;
      // Only the top bit is added, so the step stored in the lower bits survives.
      this.label = 0x80000000 | flags;
      return BiometricViewModel.sleepHours(this.owner, this);
   }
}
