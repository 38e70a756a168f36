package app.servicedetail;

import app.account2.AccountFetcher;

import app.action3.FlowHelper;

import app.action3.SuspendHandler;

import app.collect.FlowUtils;

import app.parking.ParkingStateFlow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Observes the account fetcher and transforms it with ParkingStateFlow mode 26.
 */
public final class ServiceRefreshFlow implements SuspendHandler {
   public final ProfileStore profileStore;
   public final AccountFetcher accountFetcher;
   public final ServiceRefreshFactory refreshFactory;

   public ServiceRefreshFlow(ProfileStore profileStore, AccountFetcher accountFetcher, ServiceRefreshFactory refreshFactory) {
      this.profileStore = profileStore;
      this.accountFetcher = accountFetcher;
      this.refreshFactory = refreshFactory;
   }

   @Override
   public final Object handle(Object value, Continuation continuation) {
      // The incoming value is not used; every call builds a new flow.
      return fetchServiceData();
   }

   /** The account fetcher, under the name ServiceDataSource reads it (the flow restarts on each account). */
   public final AccountFetcher getFetcher() {
      return this.accountFetcher;
   }

   /** The service data flow, under the name the appointment view model observes it. */
   public final Flow<Object> observeServiceData() {
      return fetchServiceData();
   }

   public final Flow<Object> fetchServiceData() {
      return FlowUtils.transform(FlowHelper.observe(this.accountFetcher), new ParkingStateFlow(null, this, 26));
   }
}
