/*
 * Continuation frame for TransformCollector.emit. On resume it saves the value, marks the state
 * and calls emit again with a null value and itself.
 */
package app.enrollment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.TransformCollector;
import kotlin.coroutines.Continuation;

public final class FlowEmitCont extends ContinuationImpl {
   public Object value;

   public final TransformCollector flow;

   public int state;

   public FlowEmitCont(TransformCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      int flags = this.state;
      // Setting only the top bit leaves the step stored in state intact.
      this.state = 0x80000000 | flags;
      return this.flow.emit(null, this);
   }
}
