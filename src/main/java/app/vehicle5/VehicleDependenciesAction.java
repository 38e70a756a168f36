/*
 * Bundles ten loaders, repositories and actions for the vehicle feature load, keeping each in a
 * public final field. Both invoke methods pass this object to FeatureSourcesKt.featureLoadFlow and
 * return its result unchanged. The Producer invoke starts from a new empty ArrayList. The
 * one-argument overload instead forwards the list the caller provides, so the two differ only in
 * the starting items.
 */
package app.vehicle5;

import app.action3.Producer;

import app.actions3.ClimateStatusProvider;

import app.climate2.LoadFlowProvider;

import app.coroutine.PlanLoader;

import app.departures.DepartureFlowUseCase;

import app.flow10.Collector;

import app.flow10.LoadRequester;

import app.lock.VehicleStatusRepository;

import app.mapscreen.StationsSupplier;

import app.parking2.ScopedLaunchAction;

import connection.RefreshAction;

import java.util.ArrayList;
import java.util.List;


import kotlin.Unit;

public final class VehicleDependenciesAction implements Producer {

    public final PlanLoader garageRepository;
    public final VehicleStatusRepository vehicleRepository;
    public final ClimateStatusProvider accountRepository;
    public final LoadRequester userRepository;
    public final Collector settingsRepository;
    public final DepartureFlowUseCase connectivityRepository;
    public final StationsSupplier analyticsTracker;
    public final LoadFlowProvider featureFlags;
    public final ScopedLaunchAction dispatcherProvider;
    public final RefreshAction logger;

    public VehicleDependenciesAction(PlanLoader garageRepository,
                                     VehicleStatusRepository vehicleRepository,
                                     ClimateStatusProvider accountRepository,
                                     LoadRequester userRepository,
                                     Collector settingsRepository,
                                     DepartureFlowUseCase connectivityRepository,
                                     StationsSupplier analyticsTracker,
                                     LoadFlowProvider featureFlags,
                                     ScopedLaunchAction dispatcherProvider,
                                     RefreshAction logger) {
        // Every argument is stored without a null check, so a null dependency only shows up once
        // featureLoadFlow or a later step uses it.
        this.garageRepository = garageRepository;
        this.vehicleRepository = vehicleRepository;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.connectivityRepository = connectivityRepository;
        this.analyticsTracker = analyticsTracker;
        this.featureFlags = featureFlags;
        this.dispatcherProvider = dispatcherProvider;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        // The initial item list starts empty;
        // FeatureLoader gets it as its starting items.
        List initialItems = new ArrayList();
        // A new list is made on every call, so separate invocations never share starting items,
        // and nothing placed in this list can leak into a later call.
        return FeatureSourcesKt.featureLoadFlow(this, initialItems);
    }

    /** The same flow, starting from the given items (the features the vehicle screen holds). */
    public final Object invoke(List initialItems) {
        // The caller's list is handed on without being copied here, and null is not checked. How a
        // null list, or later changes to the list, are handled depends entirely on
        // featureLoadFlow.
        return FeatureSourcesKt.featureLoadFlow(this, initialItems);
    }

}
