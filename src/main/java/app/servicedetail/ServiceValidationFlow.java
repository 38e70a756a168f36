/*
 * Wires the view model's serviceDetail state flow through withMutexLock, with a bound
 * isServiceDetailValid reference and a ServiceValidityCheck, then through withCompletion with a
 * ServiceDetailCollector, and returns that chain.
 */
package app.servicedetail;

import app.action3.SuspendHandler;

import kotlinx.coroutines.flow.StateFlow;

import app.screens2.EnrollmentScreenKt;

import app.vehicle.backup.ReceiverStateAccessor;

import kotlin.coroutines.Continuation;

import teldatro.ServiceDetailViewModel;

public final class ServiceValidationFlow implements SuspendHandler {
   public final ProfileStore profileStore;
   public final ServiceActionFactory actionFactory;

   public ServiceValidationFlow(ProfileStore profileStore, ServiceActionFactory actionFactory) {
      this.profileStore = profileStore;
      this.actionFactory = actionFactory;
   }

   @Override
   public final Object handle(Object value, Continuation continuation) {
      ServiceDetailViewModel viewModel = (ServiceDetailViewModel)this.profileStore;
      StateFlow detailFlow = viewModel.serviceDetail;
      // Creates a bound reference to isServiceDetailValid on this profile store, carrying its name
      // and JVM descriptor; ()Z means it takes nothing and returns boolean.
      ReceiverStateAccessor validCheck = new ReceiverStateAccessor(0, 10, ProfileStore.class, this.profileStore, "isServiceDetailValid", "isServiceDetailValid()Z");
      ServiceValidityCheck check = new ServiceValidityCheck(this, null);
      // Both lambdas are given this flow, so they reach the same profile store and action factory.
      ServiceDetailCollector collector = new ServiceDetailCollector(this, null);
      return EnrollmentScreenKt.withCompletion(EnrollmentScreenKt.withMutexLock(detailFlow, viewModel.scope, validCheck, check), collector);
   }
}
