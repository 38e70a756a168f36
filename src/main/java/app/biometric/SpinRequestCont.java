/*
 * Continuation frame for SpinViewModel.refreshState, holding the host, the BiometricStatus request
 * and the step label. Resuming saves the result and calls refreshState again with this frame.
 */
package app.biometric;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.spin2.BiometricStatus;
import kotlin.coroutines.Continuation;

public final class SpinRequestCont extends ContinuationImpl {
   public final SpinViewModel host;

   public BiometricStatus request;

   public Object result;

   public SpinViewModel pendingHost;

   public int label;

   public SpinRequestCont(SpinViewModel host, Continuation continuation) {
      super(continuation);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int flags = this.label;
      // The top bit is set while the step index in the low bits is kept.
      this.label = 0x80000000 | flags;
      return SpinViewModel.refreshState(this.host, this);
   }
}
