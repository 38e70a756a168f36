/*
 * Continuation frame for TargetHandler.process. Resuming saves the value, sets the top bit of
 * state while keeping its step bits, and calls process again with itself.
 */
package app.enrollment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TargetResumeCont extends ContinuationImpl {
   public Object value;

   public final TargetHandler target;

   public int state;

   public TargetResumeCont(TargetHandler target, Continuation continuation) {
      super(continuation);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      int flags = this.state;
      this.state = 0x80000000 | flags;
      return this.target.process(null, this);
   }
}
