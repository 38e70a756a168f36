/*
 * Acts as a two-argument suspend step that takes a UiEvent and stores it as the service detail of
 * the view model that owns the action factory.
 */
package app.servicedetail;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


import app.flow3.UiEvent;

import kotlin.coroutines.Continuation;

import teldatro.ServiceDetailViewModel;

public final class SyncLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the UiEvent that create stores for invokeSuspend to read.
    */
   public Object value;
   public final ServiceActionFactory actionFactory;

   public SyncLaunchAction(ServiceActionFactory actionFactory, Continuation continuation) {
      super(2, continuation);
      this.actionFactory = actionFactory;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume, so setServiceDetail runs only on success.
      kotlin.ResultKt.throwOnFailure(result);
      UiEvent event = (UiEvent)this.value;
      ServiceActionFactory factory = this.actionFactory;
      ((ServiceDetailViewModel)factory.owner).setServiceDetail(event);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SyncLaunchAction action = new SyncLaunchAction(this.actionFactory, continuation);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The casts need a UiEvent and a Continuation; after them the new action runs at once with
      // Unit.
      return ((SyncLaunchAction)this.create((UiEvent)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
