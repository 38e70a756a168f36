/*
 * Holds the resume state of a suspended FlowDispatcher.emit call and re-enters emit when the
 * coroutine resumes.
 */
package app.flow10;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.charging5.FlowDispatcher;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowDispatcher emitter;

   public EmitContinuation(FlowDispatcher emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resume, the Kotlin coroutine convention by which
      // emit reuses this continuation and its saved label.
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, (Continuation)this);
   }
}
