/*
 * SuspendHandler holding five collaborators whose handle always ends in an exception, so no caller
 * ever gets a value or a resumed continuation from it.
 */
package app.actions3;

import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.SuspendHandler;
import app.airconditioning.AirConditioningRepository;
import app.events6.EventEmitter;
import app.power.ChargingDialogFlow;

import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class UnsupportedSuspendAction implements SuspendHandler {
    public final AirConditioningRepository client;
    public final ChargingDialogFlow reporter;
    public final UserProfileFetcher repository;
    public final EventEmitter session;
    public final AccountStore store;

    public UnsupportedSuspendAction(UserProfileFetcher userProfileFetcher, AirConditioningRepository airConditioningRepository, EventEmitter eventEmitter, AccountStore accountStore, ChargingDialogFlow chargingDialogFlow) {
        this.repository = userProfileFetcher;
        this.client = airConditioningRepository;
        this.session = eventEmitter;
        this.store = accountStore;
        this.reporter = chargingDialogFlow;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // The argument is checked for null, and then the method always ends by throwing.
        Objects.requireNonNull(obj);
        // throw null raises NullPointerException, so callers see the same exception type as when
        // the argument itself is null.
        throw null;
    }
}
