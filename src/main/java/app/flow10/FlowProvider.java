/*
 * Resolves a CombinedFlowProvider to a Flow, wraps it in a FlowCollectContinuation, and returns
 * that inside a Flow2 with trailing value 3. The resolved value must be a Flow, or the cast
 * throws.
 */
package app.flow10;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.Flow2;

public final class FlowProvider implements Producer {
   public final CombinedFlowProvider source;

   public FlowProvider(CombinedFlowProvider source) {
      super();
      this.source = source;
   }

   @Override
   public final Object invoke() {
      Flow flow = (Flow)FlowHelper.resolve(this.source);
      FlowCollectContinuation collector = new FlowCollectContinuation(flow, null);
      return new Flow2(collector, 3);
   }
}
