/*
 * Acts as a one-argument suspend step that, when run, produces the refresh factory's flow through
 * FlowHelper.produce and returns it.
 */
package app.servicedetail;

import app.action3.FlowHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

public final class ServiceRefreshAction extends SuspendLambda implements Function1<Object, Object> {
   /**
    * Only its refreshFactory is read here.
    */
   public final ServiceRefreshFlow refreshFlow;

   public ServiceRefreshAction(ServiceRefreshFlow refreshFlow, Continuation continuation) {
      super(1, continuation);
      this.refreshFlow = refreshFlow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume rethrows here, before any flow is produced.
      kotlin.ResultKt.throwOnFailure(result);
      ServiceRefreshFlow flow = this.refreshFlow;
      ServiceRefreshFactory factory = flow.refreshFactory;
      return FlowHelper.produce(factory);
   }

   @Override
   public final Continuation create(Continuation continuation) {
      ServiceRefreshFlow flow = this.refreshFlow;
      return new ServiceRefreshAction(flow, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      // Builds a fresh action for the caller's continuation and runs it straight away, resuming
      // with Unit.
      return ((ServiceRefreshAction)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
