/*
 * Produces a flow that observes the account fetcher and passes its values through a
 * ParkingStateFlow transform that is given this factory.
 */
package app.servicedetail;

import app.account2.AccountFetcher;

import app.action3.FlowHelper;

import app.action3.Producer;

import app.collect.FlowUtils;

import app.parking.ParkingStateFlow;

import teldatro.ResultStore;

public final class ServiceActionFactory implements Producer {
   public final AccountFetcher repository;
   /**
    * SyncLaunchAction reads this field and casts it to ServiceDetailViewModel to set the service
    * detail.
    */
   public final ProfileStore owner;
   public final ResultStore service;

   public ServiceActionFactory(ResultStore service, ProfileStore owner, AccountFetcher repository) {
      this.service = service;
      this.owner = owner;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return FlowUtils.transform(FlowHelper.observe(this.repository), new ParkingStateFlow(null, this, 24));
   }
}
