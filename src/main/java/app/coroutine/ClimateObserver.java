/*
 * Builds a state flow for a climate screen in four steps. The profile flow from the fetcher gets a
 * retry step, is switched per value into a parking-state flow, and is wrapped with loading
 * handling that uses the event emitter. The result is then turned into a state flow together with
 * a view-model host. Each invoke builds a new chain.
 */
package app.coroutine;

import solbevo.data.ResultPair;
import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import app.parking.ParkingStateFlow;
import app.power.ChargingDialogFlow;
import app.retry.RetryOperators;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class ClimateObserver implements Producer {
    public final UserProfileFetcher source;
    public final EventEmitter errorHandler;
    public final AccountStore loadState;
    public final ChargingDialogFlow notifier;
    /**
     * This field, like the charging-dialog flow and account store, is not read in invoke. The
     * observer itself is handed to each lambda built there, which gives those lambdas a path to
     * these fields.
     */
    public final ResultPair settings;

    public ClimateObserver(ResultPair resultPair, ChargingDialogFlow chargingDialogFlow, UserProfileFetcher userProfileFetcher, AccountStore accountSource, EventEmitter eventEmitter) {
        this.source = userProfileFetcher;
        this.errorHandler = eventEmitter;
        this.loadState = accountSource;
        this.notifier = chargingDialogFlow;
        this.settings = resultPair;
    }

    @Override
    public final Object invoke() {

        Flow withRetry = RetryOperators.withRetry(FlowHelper.provide(this.source), new ParkingManeuver(this, null));
        Flow stateflow = FlowUtils.switchMap(withRetry, new ParkingStateFlow(null, this, 8));

        return SettingsItems.createStateFlow(ParkingItemsKt.withLoading(stateflow, this.errorHandler, null), new ViewModelHost(this, null));
    }
}
