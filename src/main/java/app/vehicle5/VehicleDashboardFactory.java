/*
 * Merges seven state sources into one dashboard stream. Each constructor argument is kept
 * unchanged in a public final field. invoke converts all seven to Flows with FlowHelper.asFlow and
 * passes the array to a new CombinedFlow. No source is read or collected here; work starts only
 * when the returned flow is used.
 */
package app.vehicle5;

import app.action3.Producer;

import app.action3.FlowHelper;

import app.actions3.SettingsProvider;

import app.combine.CombinedFlow;

import app.departures.DepartureHandleProvider;

import app.flow10.StateProvider;

import app.mapscreen.StateFieldSupplier;

import kotlinx.coroutines.flow.Flow;

public final class VehicleDashboardFactory implements Producer {
    public final StateFieldSupplier garageRepository;
    public final app.lock.StoreStateProvider vehicleRepository;
    public final StateProvider connectivityRepository;
    public final app.coroutine.StoreStateProvider settingsRepository;
    public final app.climate2.StateProvider featureFlags;
    public final SettingsProvider analyticsTracker;
    public final DepartureHandleProvider logger;

    public VehicleDashboardFactory(StateFieldSupplier garageRepository,
                                   app.lock.StoreStateProvider vehicleRepository,
                                   StateProvider connectivityRepository,
                                   app.coroutine.StoreStateProvider settingsRepository,
                                   app.climate2.StateProvider featureFlags,
                                   SettingsProvider analyticsTracker,
                                   DepartureHandleProvider logger) {
        this.garageRepository = garageRepository;
        this.vehicleRepository = vehicleRepository;
        this.connectivityRepository = connectivityRepository;
        this.settingsRepository = settingsRepository;
        this.featureFlags = featureFlags;
        this.analyticsTracker = analyticsTracker;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        // The array follows the constructor order, from garageRepository first to logger last, and
        // CombinedFlow receives it as is. Each asFlow result is cast to Flow, so a source whose
        // conversion is not a Flow throws ClassCastException here, before any CombinedFlow is
        // created.
        Flow[] flows = {(Flow) FlowHelper.asFlow(this.garageRepository),
                (Flow) FlowHelper.asFlow(this.vehicleRepository),
                (Flow) FlowHelper.asFlow(this.connectivityRepository),
                (Flow) FlowHelper.asFlow(this.settingsRepository),
                (Flow) FlowHelper.asFlow(this.featureFlags),
                (Flow) FlowHelper.asFlow(this.analyticsTracker),
                (Flow) FlowHelper.asFlow(this.logger)};
        // Every invoke builds a new CombinedFlow over newly converted sources, so two calls share
        // no combined instance.
        return new CombinedFlow(flows, 2);
    }
}
