/*
 * Suspend lambda that passes each UiEvent it is given to RouteListViewModel.applyState for its
 * owner. invoke builds a fresh instance per call through create, stores the event in value, and
 * then runs the body straight away. The body never suspends and returns Unit.
 */
package app.session6;

import app.flow3.UiEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final RouteListViewModel owner;

   public StateUpdateLambda(RouteListViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StateUpdateLambda lambda = new StateUpdateLambda(this.owner, completion);
      // The event lives on the new copy, so separate calls never share one value field.
      lambda.value = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object event, Object completion) {
      return ((StateUpdateLambda)this.create((UiEvent)event, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result passed in is rethrown here, before any state change.
      ResultKt.throwOnFailure(result);
      RouteListViewModel.applyState(this.owner, (UiEvent)this.value);
      return Unit.INSTANCE;
   }
}
