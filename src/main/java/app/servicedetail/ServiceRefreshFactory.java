/*
 * Produces a flow over the account fetcher's observed values, transformed by a ParkingStateFlow
 * that receives this factory and the argument 25.
 */
package app.servicedetail;

import app.account2.AccountFetcher;

import app.action3.FlowHelper;

import app.action3.Producer;

import app.collect.FlowUtils;

import app.parking.ParkingStateFlow;

import teldatro.ResultStore;

/**
 * ServiceRefreshAction reaches this factory through ServiceRefreshFlow's refreshFactory and calls
 * FlowHelper.produce on it.
 */
public final class ServiceRefreshFactory implements Producer {
   public final AccountFetcher repository;
   public final ProfileStore owner;
   public final ResultStore service;

   public ServiceRefreshFactory(ResultStore service, ProfileStore owner, AccountFetcher repository) {
      this.service = service;
      this.owner = owner;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return FlowUtils.transform(FlowHelper.observe(this.repository), new ParkingStateFlow(null, this, 25));
   }
}
