/*
 * Holds EvraNexState and starts EvraNexLoadEffect once every collaborator is stored. handleAction
 * first tags the analytics setter with Tab.Settings and then branches on the FuelAction's ordinal:
 * 0, 2 and 3 fire the help, support and rate routers through FlowHelper, 1 writes a copy of the
 * state, and any other value throws. OpenLinkAction reads tracker and strings from this class.
 */
package app.dispatch5;

import app.action3.FlowHelper;
import app.action3.ListenerInvoker;
import app.account2.UserNameFetcher;
import app.cards.ApiRouteQ;
import app.cards.ApiRouteW;
import app.cards.ApiRouteY;
import app.store.PreferencesStore;
import app.cards.RateRouter;
import app.cards.SupportRouter;
import app.fuel.FuelAction;
import app.fuel.Tab;
import app.license.SubscriptionLicenseState;
import app.net.request.UrlRequestInvoker;
import app.parking2.CastedValueGetter;
import app.parking2.ConfigStateSetter;
import app.parking2.ParkingStateProvider;
import app.parking2.SettingStateSetter;
import app.parking2.StoreStartCallable;
import app.state5.BaseViewModel;
import kotlin.NoWhenBranchMatchedException;
import app.resources.StringResource;
import reporting.ErrorReporter;

public final class SettingsViewModel extends BaseViewModel<EvraNexState> {

    public final ParkingStateProvider loginUseCase;
    public final StoreStartCallable logoutUseCase;
    public final CastedValueGetter profileFlow;
    public final UserNameFetcher sink;
    public final PreferencesStore preferences;
    public final RateRouter rateRouter;
    public final ApiRouteQ helpRouter;
    public final SettingStateSetter analytics;
    public final SupportRouter supportRouter;
    public final ApiRouteY accountRouter;
    public final UrlRequestInvoker tracker;
    public final ConfigStateSetter flow;
    public final StringResource strings;
    public final ListenerInvoker events;
    public final ErrorReporter config;
    public final ApiRouteW limits;

    public SettingsViewModel(ParkingStateProvider loginUseCase, StoreStartCallable logoutUseCase,
                             CastedValueGetter profileFlow, UserNameFetcher sink,
                             PreferencesStore preferences, RateRouter rateRouter,
                             ApiRouteQ helpRouter, SettingStateSetter analytics, SupportRouter supportRouter,
                             ApiRouteY accountRouter, UrlRequestInvoker tracker, ConfigStateSetter flow,
                             StringResource strings, ListenerInvoker events, ErrorReporter config,
                             ApiRouteW limits) {
        super(new EvraNexState("", null, true, false, SubscriptionLicenseState.Active));
        this.loginUseCase = loginUseCase;
        this.logoutUseCase = logoutUseCase;
        this.profileFlow = profileFlow;
        this.sink = sink;
        this.preferences = preferences;
        this.rateRouter = rateRouter;
        this.helpRouter = helpRouter;
        this.analytics = analytics;
        this.supportRouter = supportRouter;
        this.accountRouter = accountRouter;
        this.tracker = tracker;
        this.flow = flow;
        this.strings = strings;
        this.events = events;
        this.config = config;
        this.limits = limits;

        // Started last, so EvraNexLoadEffect sees every field assigned.
        runAction(new EvraNexLoadEffect(this, null));
    }

    /**
     * Branching on ordinal ties this method to FuelAction's declaration order, so reordering the
     * constants changes which branch runs. The analytics tab is set before branching, even when
     * the action then throws.
     */
    public static final void handleAction(SettingsViewModel settingsViewModel, FuelAction fuelAction) {
        settingsViewModel.analytics.setState(Tab.Settings);
        int ordinal = fuelAction.ordinal();
        if (ordinal == 0) {
            FlowHelper.fire(settingsViewModel.helpRouter);
        } else if (ordinal == 1) {
            // Ordinal 1 only rewrites the state and fires no router.
            settingsViewModel.setState(EvraNexState.copy((EvraNexState) settingsViewModel.getState(), null, null, false, false, null, 27));
        } else if (ordinal == 2) {
            FlowHelper.fire(settingsViewModel.supportRouter);
        } else if (ordinal == 3) {
            FlowHelper.fire(settingsViewModel.rateRouter);
        } else {
            // Any ordinal above 3 lands here, so a new FuelAction constant needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
