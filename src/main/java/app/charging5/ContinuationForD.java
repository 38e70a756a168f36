/*
 * Saved progress of FlowDispatcher.handleState: L$0 keeps the dispatcher across a suspension,
 * label marks the step to resume at, and result takes the value it is resumed with.
 */
package app.charging5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForD extends ContinuationImpl {
   public FlowDispatcher L$0;
   public Object result;
   public int label;
   public final FlowDispatcher this$0;

   public ContinuationForD(FlowDispatcher var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The sign bit in label lets handleState reuse this object and continue from its saved step.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.this$0.handleState((DataFlowState)null, this);
      return var2;
   }
}
