/*
 * Saved frame for PartnerSearchTracker.handle, with slots for a tracker and a pending
 * PlacePrediction. Resuming stores the value and re-enters handle with this frame in place of an
 * argument.
 */
package app.map.actions;

import app.places2.PlacePrediction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationStateContinuation extends ContinuationImpl {
   public PartnerSearchTracker stateHolder;
   public PlacePrediction pending;
   public Object result;
   public int label;
   public final PartnerSearchTracker owner;

   public LocationStateContinuation(PartnerSearchTracker owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the resume, and the step stays in the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
