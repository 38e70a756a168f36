/*
 * Continuation for ChargeStatements.process that records the resumed value, flags itself as
 * resumed and calls process again.
 */
package app.userprofile;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClearContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChargeStatements owner;

   public ClearContinuation(ChargeStatements owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The return value of process is dropped; Unit is returned in its place.
      this.owner.process(this);
      return Unit.INSTANCE;
   }
}
