/*
 * Serves as the collector step of ServiceValidationFlow's chain: each call takes one ServiceDetail
 * and hands it to the view model's selectedServiceState update.
 */
package app.servicedetail;

import app.booking.model.ServiceDetail;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import teldatro.ServiceDetailViewModel;

public final class ServiceDetailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the ServiceDetail that create stores before invokeSuspend runs.
    */
   public Object value;
   public final ServiceValidationFlow validationFlow;

   public ServiceDetailCollector(ServiceValidationFlow validationFlow, Continuation continuation) {
      super(2, continuation);
      this.validationFlow = validationFlow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, so update is not reached in that
      // case.
      kotlin.ResultKt.throwOnFailure(result);
      ServiceDetail detail = (ServiceDetail)this.value;
      ProfileStore store = this.validationFlow.profileStore;
      ((ServiceDetailViewModel)store).selectedServiceState.update(detail);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ServiceValidationFlow flow = this.validationFlow;
      ServiceDetailCollector collector = new ServiceDetailCollector(flow, continuation);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Casts the arguments, builds the collector and runs it at once, with Unit as the resume
      // value.
      return ((ServiceDetailCollector)this.create((ServiceDetail)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
