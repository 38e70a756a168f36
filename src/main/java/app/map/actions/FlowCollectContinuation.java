/*
 * Saved frame for ProcessingCollector.emit, with a slot for a FlowCollector. On resume it records
 * the value and calls emit again, passing a null element and this frame.
 */
package app.map.actions;

import app.flow15.ProcessingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowCollector collector;
   public final ProcessingCollector flow;

   public FlowCollectContinuation(ProcessingCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the low bits keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
