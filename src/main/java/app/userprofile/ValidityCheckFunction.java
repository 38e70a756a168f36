/*
 * One-argument suspend lambda used by ObserveValidityAction: invoke builds a fresh copy bound to
 * the given continuation and runs its body, which rethrows any failure carried in the resumed
 * result and otherwise returns what FlowHelper.produce gives for the owner's CollectAction.
 */
package app.userprofile;

import kotlin.Unit;
import app.action3.FlowHelper;
import app.result.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ValidityCheckFunction extends SuspendLambda implements Function1<Object, Object> {
   public final ObserveValidityAction owner;

   public ValidityCheckFunction(ObserveValidityAction owner, Continuation completion) {
      // Arity 1 matches the single continuation argument invoke receives.
      super(1, completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ValidityCheckFunction)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new ValidityCheckFunction(this.owner, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result from resumption is thrown here instead of reaching produce.
      Outcome.throwOnFailure(result);
      return FlowHelper.produce(this.owner.checkAction);
   }
}
