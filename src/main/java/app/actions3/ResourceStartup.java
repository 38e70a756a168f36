/*
 * Producer whose invoke assembles a state flow from the observed UserProfileFetcher. The stream
 * gets retry handling with RelayForwarder, is transformed by DispatchSuspendLambda, and gains
 * loading and error handling through the EventEmitter. It ends as a state flow with
 * EventForwarder.
 */
package app.actions3;

import account.AccountCache;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import app.ui10.PushNotificationsContentKt;
import app.power.ChargingDialogFlow;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class ResourceStartup implements Producer {
    public final UserProfileFetcher stateStore;
    public final AirConditioningRepository accountSource;
    public final EventEmitter errorHandler;
    public final AccountCache cache;
    public final ChargingDialogFlow networkClient;

    public ResourceStartup(UserProfileFetcher stateStore, AirConditioningRepository accountSource,
            EventEmitter errorHandler, AccountCache cache, ChargingDialogFlow networkClient) {
        this.stateStore = stateStore;
        this.accountSource = accountSource;
        this.errorHandler = errorHandler;
        this.cache = cache;
        this.networkClient = networkClient;
    }

    @Override
    public final Object invoke() {
        // The wrappers nest inside out: observe runs first and createStateFlow last.
        // DispatchSuspendLambda gets 1 as its int argument here, while SessionStartup passes 0.
        return SettingsItems.createStateFlow(
                ParkingItemsKt.withLoading(FlowUtils.transform(PushNotificationsContentKt.withRetry(
                        FlowHelper.observe(stateStore), new RelayForwarder(this, null)),
                        new DispatchSuspendLambda(null, this, 1)), errorHandler, null),
                new EventForwarder(this, null));
    }
}
