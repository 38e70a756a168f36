/*
 * Saved frame for MapRouteDetailHandler.handle, with one slot for a handler. Resuming stores the
 * value and calls handle again with this frame.
 */
package app.map.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
   public MapRouteDetailHandler stateHolder;
   public Object result;
   public int label;
   public final MapRouteDetailHandler owner;

   public RouteContinuation(MapRouteDetailHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the low bits keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
