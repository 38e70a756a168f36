/*
 * Handles a save by observing the account fetcher, transforming its values with a ParkingStateFlow
 * bound to this handler, and wrapping the result in withLoading with the event emitter.
 */
package app.servicedetail;

import app.account2.AccountFetcher;

import app.action3.FlowHelper;

import app.action3.SuspendHandler;

import app.collect.FlowUtils;

import app.events6.EventEmitter;

import app.parking.ParkingStateFlow;

import app.ui9.ParkingItemsKt;

import kotlin.coroutines.Continuation;

import teldatro.ResultStore;

public final class ServiceSaveFlow implements SuspendHandler {
   public final ProfileStore profileStore;
   public final ResultStore resultStore;
   public final AccountFetcher accountFetcher;
   public final EventEmitter eventEmitter;

   public ServiceSaveFlow(ProfileStore profileStore, ResultStore resultStore, AccountFetcher accountFetcher, EventEmitter eventEmitter) {
      this.profileStore = profileStore;
      this.resultStore = resultStore;
      this.accountFetcher = accountFetcher;
      this.eventEmitter = eventEmitter;
   }

   @Override
   public final Object handle(Object value, Continuation continuation) {
      ParkingStateFlow transform = new ParkingStateFlow(null, this, 27);
      EventEmitter emitter = this.eventEmitter;
      // withLoading wraps the already transformed flow, so it receives the transform's output
      // rather than the raw account values; each call builds a new chain.
      return ParkingItemsKt.withLoading(FlowUtils.transform(FlowHelper.observe(this.accountFetcher), transform), emitter, null);
   }
}
