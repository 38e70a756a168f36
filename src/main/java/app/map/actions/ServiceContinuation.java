/*
 * Saved frame for MapPoiPickerHandler.pickPoi, with a slot for a handler. Resuming stores the
 * value and calls pickPoi again with a null argument and this frame.
 */
package app.map.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
   public MapPoiPickerHandler stateHolder;
   public Object result;
   public int label;
   public final MapPoiPickerHandler owner;

   public ServiceContinuation(MapPoiPickerHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the low bits keep the step.
      this.label |= Integer.MIN_VALUE;
      return this.owner.pickPoi(null, this);
   }
}
