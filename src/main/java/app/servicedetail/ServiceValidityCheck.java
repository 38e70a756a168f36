/*
 * Acts as a suspend step that produces ServiceActionFactory's flow through FlowHelper.produce;
 * ServiceValidationFlow passes it to withMutexLock together with the validity reference.
 */
package app.servicedetail;

import app.action3.FlowHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

public final class ServiceValidityCheck extends SuspendLambda implements Function1<Object, Object> {
   public final ServiceValidationFlow validationFlow;

   public ServiceValidityCheck(ServiceValidationFlow validationFlow, Continuation continuation) {
      super(1, continuation);
      this.validationFlow = validationFlow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume rethrows before the factory is touched.
      kotlin.ResultKt.throwOnFailure(result);
      ServiceValidationFlow flow = this.validationFlow;
      // The factory comes from the owning flow, so every check built from the same flow uses the
      // same factory.
      ServiceActionFactory factory = flow.actionFactory;
      return FlowHelper.produce(factory);
   }

   @Override
   public final Continuation create(Continuation continuation) {
      ServiceValidationFlow flow = this.validationFlow;
      return new ServiceValidityCheck(flow, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      // Runs on a fresh copy bound to the same flow, resumed at once with Unit.
      return ((ServiceValidityCheck)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
