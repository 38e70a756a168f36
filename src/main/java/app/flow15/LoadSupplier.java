/*
 * Builds the statistics load flow for a request key. If the key asks for cache invalidation, the
 * repository's statistics are cleared first. The flow then follows the account source and runs a
 * SlotsUiModel transform in mode 16 for each account emission.
 */
package app.flow15;

import kotlinx.coroutines.flow.FlowKt;

import app.account2.AccountFetcher;

import app.actions3.SlotsUiModel;

import app.action3.FlowHelper;

import app.action3.Producer;

import app.charging10.CostPairHolder;

import app.charging10.TripStatisticsRepository;

public final class LoadSupplier implements Producer {
    public final AccountFetcher settings;
    public final CostPairHolder repository;
    public final TripStatisticsSource state;

    public LoadSupplier(AccountFetcher settings, CostPairHolder repository, TripStatisticsSource state) {
        this.settings = settings;
        this.repository = repository;
        this.state = state;
    }

    public final kotlinx.coroutines.flow.Flow load(StatisticsRequestKey payload) {
        // The clearing happens when load is called, not when the flow is collected. A key with
        // invalidateCache true therefore empties the statistics even if the flow is never
        // collected.
        if (payload.getInvalidateCache()) {
            ((TripStatisticsRepository) state).clearStatistics();
        }
        // transformLatest cancels the transform still running for an older account emission
        // whenever a new one arrives.
        return FlowKt.transformLatest(FlowHelper.observe(settings), new SlotsUiModel(null, this, payload, 16));
    }

    @Override
    public final Object invoke() {
        StatisticsRequestKey loadKey = (StatisticsRequestKey) (Object) kotlin.Unit.INSTANCE;
        return load(loadKey);
    }
}
