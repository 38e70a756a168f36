/*
 * Producer that turns the account flow from the fetcher into a status flow. For each account it
 * runs a RemoteServiceRequest, and the result is wrapped with loading state bound to the event
 * emitter.
 */
package app.power;

import app.account2.AccountFetcher;

import app.action3.FlowHelper;
import app.action3.Producer;

import app.binding.DependencyPair;

import app.events6.EventEmitter;

import app.ui9.ParkingItemsKt;

import app.vehicle2.RemoteServiceRequest;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class StatusCheckAction implements Producer {

    public final AccountFetcher repository;
    public final DependencyPair preferences;
    public final EventEmitter scope;

    public StatusCheckAction(AccountFetcher accountFetcher, DependencyPair dependencyPair, EventEmitter eventEmitter) {
        this.repository = accountFetcher;
        this.preferences = dependencyPair;
        this.scope = eventEmitter;
    }

    public final Flow statusFlow(boolean z) {
        // transformLatest cancels the request for the previous account as soon as a new account
        // arrives, so only the newest account's request keeps emitting. z is handed to
        // RemoteServiceRequest unchanged.
        return ParkingItemsKt.withLoading(FlowKt.transformLatest(FlowHelper.accountFlow(this.repository), new RemoteServiceRequest(null, this, z, 1)), this.scope, null);
    }

    @Override
    public Object invoke() {
        // The default status flow passes false as the flag.
        return statusFlow(false);
    }
}
