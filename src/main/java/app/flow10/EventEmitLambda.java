/*
 * Error callback for SyncWorkflow. It mirrors EmitLambda, but turns the ErrorResult into a
 * ChargingStartEvent dispatched through the workflow's statusUpdater.
 */
package app.flow10;

import app.charging9.ChargingStartEvent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow3.ErrorResult;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import app.ui9.ActionEventFactory;
import kotlin.coroutines.Continuation;

public final class EventEmitLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final SyncWorkflow workflow;

   public EventEmitLambda(SyncWorkflow workflow, Continuation completion) {
      super(2, completion);
      this.workflow = workflow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The copy keeps the ErrorResult in value, giving each invocation its own argument instead
      // of a shared field.
      EventEmitLambda lambda = new EventEmitLambda(this.workflow, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      EventEmitLambda lambda = (EventEmitLambda)this.create((ErrorResult)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend returns Unit on every path without suspending, so its result can be
      // discarded.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume result before dispatching, so a failure never produces a start
      // event.
      ResultKt.throwOnFailure(result);
      ErrorResult it = (ErrorResult)this.value;
      this.workflow
         .statusUpdater
         .dispatch(ActionEventFactory.create(ChargingStartEvent.INSTANCE, it));
      return Unit.INSTANCE;
   }
}
