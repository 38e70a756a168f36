/*
 * Producer whose invoke always throws ClassCastException; its five collaborators are stored but
 * never read.
 */
package app.actions3;

import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.events6.EventEmitter;
import app.power.ChargingDialogFlow;

public final class ThrowingProvider implements Producer {
    public final AirConditioningRepository client;
    public final ChargingDialogFlow reporter;
    public final UserProfileFetcher repository;
    public final EventEmitter session;
    public final AccountStore store;

    public ThrowingProvider(UserProfileFetcher userProfileFetcher, AirConditioningRepository airConditioningRepository, EventEmitter eventEmitter, AccountStore accountStore, ChargingDialogFlow chargingDialogFlow) {
        this.repository = userProfileFetcher;
        this.client = airConditioningRepository;
        this.session = eventEmitter;
        this.store = accountStore;
        this.reporter = chargingDialogFlow;
    }

    @Override
    public final Object invoke() {
        // The exception is thrown on every call, before any field is read, so callers never get a
        // value from this producer.
        throw new ClassCastException();
    }
}
