/*
 * Error callback for BackgroundWorkflow. It is given an ErrorResult and dispatches a
 * ChargingStopEvent built from it through the workflow's statusUpdater.
 */
package app.flow10;

import app.charging9.ChargingStopEvent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow3.ErrorResult;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import app.ui9.ActionEventFactory;
import kotlin.coroutines.Continuation;

public final class EmitLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final BackgroundWorkflow workflow;

   public EmitLambda(BackgroundWorkflow workflow, Continuation completion) {
      super(2, completion);
      this.workflow = workflow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call gets a fresh lambda holding its own ErrorResult in value, so invocations do not
      // overwrite each other's argument.
      EmitLambda lambda = new EmitLambda(this.workflow, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      EmitLambda lambda = (EmitLambda)this.create((ErrorResult)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend always returns Unit and never suspends, so its result is dropped and Unit is
      // returned directly.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before any event is dispatched.
      ResultKt.throwOnFailure(result);
      ErrorResult it = (ErrorResult)this.value;
      this.workflow
         .statusUpdater
         .dispatch(ActionEventFactory.create(ChargingStopEvent.INSTANCE, it));
      return Unit.INSTANCE;
   }
}
