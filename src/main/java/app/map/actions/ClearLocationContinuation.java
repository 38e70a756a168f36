/*
 * Saved frame for FavouritePlaceHandler.handle. On resume it keeps the delivered value in result
 * and re-enters handle, passing this frame instead of an argument.
 */
package app.map.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearLocationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FavouritePlaceHandler owner;

   public ClearLocationContinuation(FavouritePlaceHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume, while the low bits keep the step handle had reached.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
