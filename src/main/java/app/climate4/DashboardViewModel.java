/*
 * Holds UsageState for a screen. It starts with PaymentOptionType.Invalid, stores eight
 * collaborators in final fields and then starts BatteryMonitor through runAction, so any work the
 * screen does after construction begins in that action.
 */
package app.climate4;

import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.actions3.ClimateFlowProvider;
import app.actions3.ProgressSource;
import app.actions3.ThrowingProvider;
import app.data.RequestHandler;
import app.events.EventHandler;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class DashboardViewModel extends BaseViewModel<UsageState> {
    public final StringResource analytics;
    public final ListenerInvoker source;
    public final ClimateFlowProvider repository;
    public final ThrowingProvider api;
    public final EventHandler resources;
    public final ProgressSource settings;
    public final ActionExecutor eventBus;
    public final RequestHandler navigator;

    public DashboardViewModel(ListenerInvoker listenerInvoker, ClimateFlowProvider climateFlowProvider, ThrowingProvider appEventProvider, EventHandler eventHandler, ProgressSource settingsProvider, ActionExecutor actionExecutor, RequestHandler screenNavigator, StringResource analytics) {
        // The superclass gets its initial state before any field is assigned, so the state must
        // not depend on the collaborators.
        super(new UsageState(PaymentOptionType.Invalid));
        this.source = listenerInvoker;
        this.repository = climateFlowProvider;
        this.api = appEventProvider;
        this.resources = eventHandler;
        this.settings = settingsProvider;
        this.eventBus = actionExecutor;
        this.navigator = screenNavigator;
        this.analytics = analytics;
        // Started last, after all eight fields are set, so BatteryMonitor sees every collaborator
        // even if it runs at once.
        runAction(new BatteryMonitor(this));
    }
}
