/*
 * Saved frame for PartnerLoadHandler.handle. On resume it keeps the value in result and re-enters
 * handle with this frame.
 */
package app.map.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteCollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PartnerLoadHandler owner;

   public RouteCollectContinuation(PartnerLoadHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the low bits hold the step.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
