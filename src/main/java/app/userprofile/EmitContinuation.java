/*
 * Continuation for DispatchingCollector2.emit: on resume it stores the result, sets the sign bit
 * of the label and calls emit again with a null value and itself.
 */
package app.userprofile;

import app.poi.DispatchingCollector2;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.SuccessResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * collector and flowState are not touched here; only emit, which receives this object, can set
    * them.
    */
   public SuccessResult collector;
   public FlowCollector flowState;
   public final DispatchingCollector2 emitter;

   public EmitContinuation(DispatchingCollector2 emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, (Continuation)this);
   }
}
