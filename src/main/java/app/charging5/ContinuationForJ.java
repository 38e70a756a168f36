/*
 * Saved progress of the static FeedViewModel.awaitValidData, which takes the owner as argument:
 * L$0 keeps the view model across a suspension, with label and result carrying the resume state.
 */
package app.charging5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForJ extends ContinuationImpl {
   public FeedViewModel L$0;
   public Object result;
   public int label;
   public final FeedViewModel owner;

   public ContinuationForJ(FeedViewModel var1, Continuation var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Marking label with the sign bit makes awaitValidData resume from its stored step rather
      // than create a new continuation.
      this.label |= Integer.MIN_VALUE;
      Object var2 = FeedViewModel.awaitValidData(this.owner, this);
      return var2;
   }
}
