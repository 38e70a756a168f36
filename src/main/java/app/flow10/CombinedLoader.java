/*
 * Has the same SwitchedFlow-then-flatMapLatest shape as CombinedFlowProvider, but over a
 * QuadaRiaRepository, with 3 as TransformLambda's trailing value. It keeps a Collector as
 * sourceFactory, which RefreshLambda resolves when given this loader. The resolved HolderAction
 * must be a Flow, or the cast in invoke throws ClassCastException.
 */
package app.flow10;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.TransformLambda;
import app.charging8.QuadaRiaRepository;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;

public final class CombinedLoader implements Producer {
   public final QuadaRiaRepository store;
   public final Collector sourceFactory;
   public final HolderAction flow;

   public CombinedLoader(
              QuadaRiaRepository store,
              Collector sourceFactory,
              HolderAction flow
           ) {
      super();
      this.store = store;
      this.sourceFactory = sourceFactory;
      this.flow = flow;
   }

   @Override
   public final Object invoke() {
      return FlowUtils.flatMapLatest(
         new SwitchedFlow(
            (Flow)FlowHelper.resolve(this.flow),
            13
         ),
         new TransformLambda(null, this.store, this, 3)
      );
   }
}
