/*
 * Turns the SessionFactoryAction held as garageRepository into a feature-gated stream. handle
 * ignores both its input and its continuation and returns a new flow at once, without suspending.
 * That flow comes from transformLatest, so each new upstream item cancels the FeatureGateBuilder
 * work still running for the previous item. The ten dependencies are kept in public final fields,
 * and both PoiFlowWrapper and FeatureGateBuilder receive this loader.
 */
package app.vehicle5;

import app.action3.FlowHelper;

import app.action3.SuspendHandler;

import app.actions3.FireAndForgetUseCase;

import app.climate2.LoadFlowFactory;

import app.coroutine.StatusProvider;

import app.departures.DepartureFlowProvider;

import app.flow10.FlowProvider;

import app.lock.VehicleStatusFlowProvider;

import app.poi.PoiFlowWrapper;

import app.account2.SessionFactoryAction;

import charging.ThemeSettings;

import billing.address.MappedFlow;


import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class VehicleStateLoader implements SuspendHandler {

    public final SessionFactoryAction garageRepository;
    public final FeatureMapper owner;
    public final StatusProvider vehicleRepository;
    public final FireAndForgetUseCase connectivityRepository;
    public final LoadFlowFactory settingsRepository;
    public final ThemeSettings featureFlags;
    public final FlowProvider analyticsTracker;
    public final DepartureFlowProvider dispatcherProvider;
    public final app.mapscreen.FlowProvider logger;
    public final VehicleStatusFlowProvider appScope;

    public VehicleStateLoader(SessionFactoryAction garageRepository,
                              FeatureMapper owner,
                              StatusProvider vehicleRepository,
                              FireAndForgetUseCase connectivityRepository,
                              LoadFlowFactory settingsRepository,
                              ThemeSettings featureFlags,
                              FlowProvider analyticsTracker,
                              DepartureFlowProvider dispatcherProvider,
                              app.mapscreen.FlowProvider logger,
                              VehicleStatusFlowProvider appScope) {
        // All ten fields are assigned without null checks, and none of them is replaced after
        // construction.
        this.garageRepository = garageRepository;
        this.owner = owner;
        this.vehicleRepository = vehicleRepository;
        this.connectivityRepository = connectivityRepository;
        this.settingsRepository = settingsRepository;
        this.featureFlags = featureFlags;
        this.analyticsTracker = analyticsTracker;
        this.dispatcherProvider = dispatcherProvider;
        this.logger = logger;
        this.appScope = appScope;
    }

    /**
     * The return value is the flow itself, not a suspension marker, so callers receive it right
     * away. Each call builds a new chain, and the flow returned by transformLatest does no
     * upstream work until it is collected. The transformLatest ordering means only the latest
     * garage value is ever carried through to completion.
     */
    @Override
    public final Object handle(Object o, Continuation continuation) {
        // Turns the garage source into a flow, maps it, wraps it with this loader, and passes it
        // to transformLatest with a FeatureGateBuilder that also gets this loader.
        return kotlinx.coroutines.flow.FlowKt.transformLatest(new PoiFlowWrapper(15, new MappedFlow((Flow) FlowHelper.asFlow(this.garageRepository), 22), this), new FeatureGateBuilder(null, this));
    }
}
